/*
 * Calls WeShopShopHomeView.refresh on the given view when run, so a refresh can be posted.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopShopHomeView;

public final class ShopHomeRefresher implements Runnable 
{
	
	public ShopHomeRefresher (WeShopShopHomeView view) 
	{
		shopHomeView = view;
	}
	
	
	private WeShopShopHomeView shopHomeView;

	public final void run()
	{
		WeShopShopHomeView.refresh(shopHomeView);
	}

}
