/*
 * Posted to the UI thread by LastMessageLoadTask when the server returns an unsuccessful status;
 * shows that stored result's status message.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopMessageLastListView;

final class LastMessageLoadSuccessRunnable implements Runnable {
	private LastMessageLoadTask task;
	
	LastMessageLoadSuccessRunnable(LastMessageLoadTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void run()
	{
		WeShopMessageLastListView.showMessage(task.listView, WeShopMessageLastListView.getActivity(task.listView), WeShopMessageLastListView.getLastResult(task.listView).status.message);
	}
}
