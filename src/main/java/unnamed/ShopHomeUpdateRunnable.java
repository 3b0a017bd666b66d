/*
 * Calls WeShopShopHomeView.refresh on the given view when run, so a refresh can be queued.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopShopHomeView;

public final class ShopHomeUpdateRunnable implements Runnable
{
	public ShopHomeUpdateRunnable(WeShopShopHomeView view)
	{
		shopView = view;
	}
	
	private WeShopShopHomeView shopView;

	public final void run()
	{
		WeShopShopHomeView.refresh(shopView);
	}

}
