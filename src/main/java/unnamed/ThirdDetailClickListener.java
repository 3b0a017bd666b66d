/*
 * Sends a click to ActionHandler with the action of the third ShopItemInfo in the section's detail
 * block, needing three items.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopUserInfoView;

public final class ThirdDetailClickListener implements android.view.View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopSection item;

	public ThirdDetailClickListener(WeShopUserInfoView view, ShopSection item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionHandler.handle(WeShopUserInfoView.getActivity(view), ((ShopItemInfo) item.detailBlock.items.get(2)).action, null);
	}
}
