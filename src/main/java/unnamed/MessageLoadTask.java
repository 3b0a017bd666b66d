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
			// If the server reports failure, the loading flag is cleared and the index set back, so a
			// later scroll retries the page, and its status message is shown; on success,
			// onHistoryLoaded takes over.
			if (!WeShopMessageHistroyListView.getHistoryResult(listView).status.success) {
				WeShopMessageHistroyListView.setLoading(listView, false);
				WeShopMessageHistroyListView.setPageIndex(listView, WeShopMessageHistroyListView.getPageIndex(listView) - 1);
				WeShopMessageHistroyListView.getHandler(listView).post(new MessageLoadSuccessRunnable(this));
			} else {
				WeShopMessageHistroyListView.onHistoryLoaded(listView);
			}
		} catch (Exception e) {
			// On an exception the loading flag is cleared and the index set back first, so later
			// scrolls can retry the page.
			WeShopMessageHistroyListView.setLoading(listView, false);
			WeShopMessageHistroyListView.setPageIndex(listView, WeShopMessageHistroyListView.getPageIndex(listView) - 1);
			WeShopMessageHistroyListView.getHandler(listView).post(new MessageLoadErrorRunnable(this, e));
		} 
	}
}
