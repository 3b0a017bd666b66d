package unnamed;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

/**
 * On finish, always sets result 60235 so the last-message list reloads.
 */
public final class ActivityFinishListener
implements ActivityFinishCallback
{
	private WeShopMessageHistroyListView activity;

	public ActivityFinishListener(WeShopMessageHistroyListView activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onFinish()
	{
		WeShopMessageHistroyListView.getActivity(activity).setResult(60235);
	}
}
