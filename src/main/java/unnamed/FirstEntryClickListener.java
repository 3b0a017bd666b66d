/*
 * Sends a click to ActionHandler with the action of the first ShopItemInfo in the section's entry
 * block, run against the user-info view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopUserInfoView;

public final class FirstEntryClickListener implements android.view.View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopSection item;

	public FirstEntryClickListener(WeShopUserInfoView view, ShopSection item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionHandler.handle(WeShopUserInfoView.getActivity(view), ((ShopItemInfo) item.entryBlock.items.get(0)).action, null);
	}
}
