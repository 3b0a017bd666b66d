/*
 * Two products shown side by side in one ShopHomeAdapter row.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopShopHomeView;

public final class ShopRowPair {
	public ShopItemInfo leftItem;
	public ShopItemInfo rightItem;

	public ShopRowPair(WeShopShopHomeView homeView) {
	}
}
