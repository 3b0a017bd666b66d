/*
 * Posted to the UI thread by LastMessageLoadTask when the load throws; shows the exception's
 * message through the last-message list view.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopMessageLastListView;

final class LastMessageLoadErrorRunnable implements Runnable
{
	private LastMessageLoadTask task;
	private Exception error;
	
	LastMessageLoadErrorRunnable(LastMessageLoadTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run()
	{
		WeShopMessageLastListView.showMessage(task.listView, WeShopMessageLastListView.getActivity(task.listView), error.getMessage());
	}
}
