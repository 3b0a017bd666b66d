/*
 * Runs on the UI thread when the server reports a failed search: it closes the loading dialog and
 * shows the server's status message.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopShopHomeView;

final class SearchFailureRunnable implements Runnable
{
	private ShopSearchRunnable task = null;
	private SearchItemsResponse result = null;
	SearchFailureRunnable(ShopSearchRunnable task, SearchItemsResponse result)
	{
		this.task = task;
		this.result = result;
	}

	public final void run() 
	{
		WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
		WeShopShopHomeView.showMessage(task.shopView, WeShopShopHomeView.getActivity(task.shopView), result.status.message);
		// When no adapter exists yet, meaning no search has succeeded, the list is given a null
		// adapter so it stays empty.
		if (WeShopShopHomeView.getListAdapter(task.shopView) == null)
		{
			WeShopShopHomeView.getListView(task.shopView).setAdapter(null);
		}
	}

}
