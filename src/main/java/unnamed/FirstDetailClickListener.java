/*
 * Sends a click to ActionHandler with the action of the first ShopItemInfo in the section's detail
 * block, so that block must hold at least one item when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopUserInfoView;

/**
 * 第一个细节的监听事件
 *
 */
public final class FirstDetailClickListener implements android.view.View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopSection item;

	public FirstDetailClickListener(WeShopUserInfoView view, ShopSection item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionHandler.handle(WeShopUserInfoView.getActivity(view), ((ShopItemInfo) item.detailBlock.items.get(0)).action, null);
	}
}
