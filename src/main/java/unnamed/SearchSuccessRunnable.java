/*
 * Runs on the UI thread after a successful search and shows the display items that
 * ShopSearchRunnable built.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopShopHomeView;

final class SearchSuccessRunnable implements Runnable
{
	private ShopSearchRunnable task = null;
	SearchSuccessRunnable (ShopSearchRunnable task)
	{
		this.task = task;
	}

	public final void run() 
	{
		WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
		// The first success creates the adapter and attaches it to the list; later successes swap
		// the items into the existing adapter and notify it.
		if (WeShopShopHomeView.getListAdapter(task.shopView) == null)
		{
			WeShopShopHomeView.setListAdapter(task.shopView, new ShopHomeAdapter(task.shopView, WeShopShopHomeView.getActivity(task.shopView), WeShopShopHomeView.getDisplayItems(task.shopView)));
			WeShopShopHomeView.getListView(task.shopView).setAdapter(WeShopShopHomeView.getListAdapter(task.shopView));
		}
		else
		{
			WeShopShopHomeView.getListAdapter(task.shopView).setItems(WeShopShopHomeView.getDisplayItems(task.shopView));
			WeShopShopHomeView.getListAdapter(task.shopView).notifyDataSetChanged();
			// The new-search flag is cleared only on the reuse path; when the adapter is first
			// created it keeps its value.
			if (WeShopShopHomeView.isNewSearch(task.shopView))
			{
				WeShopShopHomeView.setNewSearch(task.shopView, false);
			}
		}
	}

}
