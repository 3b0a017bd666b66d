/*
 * Sends a click to ActionHandler with the action of the second ShopItemInfo in the section's
 * detail block, which needs at least two items when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopUserInfoView;

public final class SecondDetailClickListener implements android.view.View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopSection item;

	public SecondDetailClickListener(WeShopUserInfoView view, ShopSection item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionHandler.handle(WeShopUserInfoView.getActivity(view), ((ShopItemInfo) item.detailBlock.items.get(1)).action, null);
	}
}
