/*
 * Posted to the UI thread by MessageLoadTask when the history load throws; shows the exception's
 * message through the history list view.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

final class MessageLoadErrorRunnable implements Runnable
{
	private MessageLoadTask task;
	private Exception error;
	
	MessageLoadErrorRunnable(MessageLoadTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.showMessage(task.listView, WeShopMessageHistroyListView.getActivity(task.listView), error.getMessage());
	}
}
