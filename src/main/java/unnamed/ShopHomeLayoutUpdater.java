/*
 * Applies the layout params given at construction to the shop home's search box when run, so the
 * resize can be posted to run later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.view.WeShopShopHomeView;

public final class ShopHomeLayoutUpdater implements Runnable
{
	public ShopHomeLayoutUpdater(WeShopShopHomeView view, RelativeLayout.LayoutParams params)
	{
		shopView = view;
		layoutParams = params;
	}
	
	private WeShopShopHomeView shopView;

	private RelativeLayout.LayoutParams layoutParams = null;
	
	public final void run()
	{
		WeShopShopHomeView.getSearchEdit(shopView).setLayoutParams(layoutParams);
	}

}
