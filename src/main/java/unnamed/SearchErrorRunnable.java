/*
 * Posted to the UI handler when a search request throws; it only closes the loading dialog and
 * shows no message.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopShopHomeView;

final class SearchErrorRunnable implements Runnable
{
	private ShopSearchRunnable task = null;
	SearchErrorRunnable(ShopSearchRunnable task)
	{
		this.task = task;
	}

	public final void run() 
	{
		WeShopShopHomeView.getLoadingDialog(task.shopView).dismiss();
	}

}
