package unnamed;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

/**
 * Shows the server's failure message for a send, or the network error when no reply came. It runs
 * through the list view's handler.
 */
final class SendFailureRunnable implements Runnable
{
	private MessageSendTask task;
	private MessageResponse response;
	
	SendFailureRunnable(MessageSendTask task, MessageResponse response)
	{
		this.task = task;
		this.response = response;
	}
	
	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.showMessage(task.listHolder.listView, WeShopMessageHistroyListView.getActivity(task.listHolder.listView), response == null ? WeShopMessageHistroyListView.getActivity(task.listHolder.listView).getString(R.string.network_error) : response.status.message);
	}
}
