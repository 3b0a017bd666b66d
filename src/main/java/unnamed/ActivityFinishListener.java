/*
 * When the finish callback fires, marks the message-history view's activity with result code
 * 60235, the code LastMessageResultListener answers by reloading from page one.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

public final class ActivityFinishListener
implements ActivityFinishCallback
{
	private WeShopMessageHistroyListView listView;

	public ActivityFinishListener(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onFinish()
	{
		WeShopMessageHistroyListView.getActivity(listView).setResult(60235);
	}
}
