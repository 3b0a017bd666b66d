package unnamed;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

/**
 * Fetches one history page of 10 messages on a background thread.
 */
public final class MessageLoadTask
implements Runnable
{
	final WeShopMessageHistroyListView listView;

	public MessageLoadTask(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void run()
	{
		// The loading flag blocks scroll-triggered loads while this fetch runs.
		WeShopMessageHistroyListView.setLoading(listView, true);
		try {
			WeShopMessageHistroyListView.setHistoryResult(listView, ApiClient.getMessageHistory(WeShopMessageHistroyListView.getActivity(listView), WeShopMessageHistroyListView.getActionItem(listView).actionParam, 10, WeShopMessageHistroyListView.getPageIndex(listView)));
			// If the server reports failure, its status message is shown; on success,
			// onHistoryLoaded takes over.
			if (!WeShopMessageHistroyListView.getHistoryResult(listView).status.success) {
				WeShopMessageHistroyListView.getHandler(listView).post(new MessageLoadSuccessRunnable(this));
			} else {
				WeShopMessageHistroyListView.onHistoryLoaded(listView);
			}
		} catch (Exception e) {
			// On an exception the loading flag is cleared first, so later scrolls can retry.
			WeShopMessageHistroyListView.setLoading(listView, false);
			WeShopMessageHistroyListView.getHandler(listView).post(new MessageLoadErrorRunnable(this, e));
		} 
	}
}
