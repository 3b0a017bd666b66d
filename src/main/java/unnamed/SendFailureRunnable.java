package unnamed;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

/**
 * Shows the server's failure message for a send, or the network error when no reply came. It runs
 * through the list view's handler.
 */
final class SendFailureRunnable implements Runnable
{
	private MessageSendTask outer;
	private MessageResponse response;
	
	SendFailureRunnable(MessageSendTask outer, MessageResponse response)
	{
		this.outer = outer;
		this.response = response;
	}
	
	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.showMessage(outer.listHolder.listView, WeShopMessageHistroyListView.getActivity(outer.listHolder.listView), response == null ? WeShopMessageHistroyListView.getActivity(outer.listHolder.listView).getString(R.string.network_error) : response.status.message);
	}
}
