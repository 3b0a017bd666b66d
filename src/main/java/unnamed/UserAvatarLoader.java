/*
 * Displays the user's image in the view's user image view at 70dp square.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopUserInfoView;

/**
 * 加载用户图片
 *
 */
public final class UserAvatarLoader implements Runnable {
	private WeShopUserInfoView view;

	public UserAvatarLoader(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The URL is resolved for 70dp by 70dp, converted to pixels with dip2px, and the same size
		// is passed to the image loader.
		WeShopUserInfoView.getActivity(view).imageLoader.display(WeShopUserInfoView.getActivity(view), ApiClient.resolveUrl(WeShopUserInfoView.getActivity(view), WeShopUserInfoView.getUserInfo(view).imageUrl, DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70F), DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70F)), WeShopUserInfoView.getUserImageView(view), DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70F), DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70F), null, 0);
	}
}
