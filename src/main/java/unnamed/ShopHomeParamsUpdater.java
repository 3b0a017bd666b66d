/*
 * Applies the stored layout params to the shop home's search box when run, so a search-box resize
 * can be posted or scheduled.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.view.WeShopShopHomeView;

public final class ShopHomeParamsUpdater implements Runnable
{
	public ShopHomeParamsUpdater(WeShopShopHomeView shopView, RelativeLayout.LayoutParams layoutParams)
	{
		this.shopView = shopView;
		this.layoutParams = layoutParams;
	}
	
	private WeShopShopHomeView shopView;

	private RelativeLayout.LayoutParams layoutParams = null;
	
	public final void run()
	{
		WeShopShopHomeView.getSearchEdit(shopView).setLayoutParams(layoutParams);
	}

}
