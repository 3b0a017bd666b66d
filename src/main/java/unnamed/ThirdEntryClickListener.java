/*
 * Sends a click to ActionHandler with the action of the third ShopItemInfo in the section's entry
 * block, needing three items.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopUserInfoView;

/**
 * 第三个条目的监听事件
 *
 */
public final class ThirdEntryClickListener implements android.view.View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopSection item;

	public ThirdEntryClickListener(WeShopUserInfoView view, ShopSection item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionHandler.handle(WeShopUserInfoView.getActivity(view), ((ShopItemInfo) item.entryBlock.items.get(2)).action, null);
	}
}
