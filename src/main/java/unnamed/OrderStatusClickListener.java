/*
 * Builds an ActionItem with only its type set, records that type on the view, then passes it to
 * ActionHandler.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopUserInfoView;

public final class OrderStatusClickListener implements android.view.View.OnClickListener {
	private WeShopUserInfoView view;
	private int actionType;

	public OrderStatusClickListener(WeShopUserInfoView view, int actionType) {
		this.view = view;
		this.actionType = actionType;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = actionType;
		// The stored type is read back by UserInfoResultListener when the opened page returns,
		// choosing between refresh and refetch.
		WeShopUserInfoView.setActionType(view, actionType);
		ActionHandler.handle(WeShopUserInfoView.getActivity(view), actionItem, null);
	}
}
