/*
 * When a result listener receives code 4, marks the history view's activity with result 60235,
 * which LastMessageResultListener answers by reloading.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

public final class MessageListResultListener
implements ResultListener
{
	private WeShopMessageHistroyListView listView;
	
	public MessageListResultListener(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onResult(int resultCode)
	{
		if(resultCode == 4)
			WeShopMessageHistroyListView.getActivity(listView).setResult(60235);
	}
}
