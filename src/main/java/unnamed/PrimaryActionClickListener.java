/*
 * Sends the section's entry-block action to ActionHandler after forcing its type to 200010.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopUserInfoView;

/**
 * 主要动作的点击事件
 *
 */
public final class PrimaryActionClickListener implements android.view.View.OnClickListener {
	private WeShopUserInfoView view;
	private ShopSection item;

	public PrimaryActionClickListener(WeShopUserInfoView view, ShopSection item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// This writes into the shared action object, so the new type stays after the click.
		item.entryBlock.action.type = 200010;
		ActionHandler.handle(WeShopUserInfoView.getActivity(this.view), item.entryBlock.action, null);
	}
}
