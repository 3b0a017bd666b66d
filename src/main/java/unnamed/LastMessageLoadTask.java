package unnamed;

import cn.ralrotra.client2543412.view.WeShopMessageLastListView;

/**
 * Fetches one page of 20 last messages on a background thread.
 */
public final class LastMessageLoadTask
implements Runnable
{
	final WeShopMessageLastListView listView;

	public LastMessageLoadTask(WeShopMessageLastListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void run()
	{
		// The loading flag blocks scroll-triggered loads while this fetch runs.
		WeShopMessageLastListView.setLoading(listView, true);
		try {
			WeShopMessageLastListView.setLastResult(listView, ApiClient.getLastMessages(WeShopMessageLastListView.getActivity(listView), 20, WeShopMessageLastListView.getPageIndex(listView)));
			// If the server reports failure, the loading flag is cleared and the index set back, so a
			// later scroll retries the page, and its status message is shown; on success, onLastLoaded
			// takes over.
			if (!WeShopMessageLastListView.getLastResult(listView).status.success) {
				WeShopMessageLastListView.setLoading(listView, false);
				WeShopMessageLastListView.setPageIndex(listView, WeShopMessageLastListView.getPageIndex(listView) - 1);
				WeShopMessageLastListView.getHandler(listView).post(new LastMessageLoadSuccessRunnable(this));
			} else {
				WeShopMessageLastListView.onLastLoaded(listView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On an exception the loading flag is cleared and the index set back first, so later
			// scrolls can retry the page.
			WeShopMessageLastListView.setLoading(listView, false);
			WeShopMessageLastListView.setPageIndex(listView, WeShopMessageLastListView.getPageIndex(listView) - 1);
			WeShopMessageLastListView.getHandler(listView).post(new LastMessageLoadErrorRunnable(this, e));
		} 
	}
}
