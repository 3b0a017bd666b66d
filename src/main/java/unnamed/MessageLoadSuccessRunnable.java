/*
 * Posted by MessageLoadTask when the server answers with an unsuccessful status; shows that stored
 * history result's status message on the UI thread.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

final class MessageLoadSuccessRunnable implements Runnable
{
	private MessageLoadTask task;
	
	MessageLoadSuccessRunnable(MessageLoadTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.showMessage(task.listView, WeShopMessageHistroyListView.getActivity(task.listView), WeShopMessageHistroyListView.getHistoryResult(task.listView).status.message);
	}
}
