/*
 * Applies fetched user info on the handler's thread: stores shopInfo on the view, then shows and
 * fills the shop panel when a shop exists, or hides it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopUserInfoView;

final class UserInfoUpdateTask implements Runnable {
	private UserInfoFetchTask loader;
	private UserInfoResult data;

	UserInfoUpdateTask(UserInfoFetchTask loader, UserInfoResult data) {
		this.loader = loader;
		this.data = data;
	}

	@Override
	public final void run() {
		WeShopUserInfoView.setShopInfo(loader.listener.view, data.shopInfo);
		// A null shopInfo or a null shop both hide the panel.
		if (WeShopUserInfoView.getShopInfo(loader.listener.view) != null && WeShopUserInfoView.getShopInfo(loader.listener.view).shop != null) {
			WeShopUserInfoView.getShopPanel(loader.listener.view).setVisibility(View.VISIBLE);
			loader.listener.view.showShop(WeShopUserInfoView.getShopInfo(loader.listener.view).shop, WeShopUserInfoView.getShopInfo(loader.listener.view).shop.name);
		} else {
			WeShopUserInfoView.getShopPanel(loader.listener.view).setVisibility(View.GONE);
		}
	}
}
