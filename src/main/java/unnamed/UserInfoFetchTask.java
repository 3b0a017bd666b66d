/*
 * Runs on a worker thread to fetch user info, posting a UserInfoUpdateTask to the view's handler
 * only when the status is success; failures and exceptions show no message.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopUserInfoView;

final class UserInfoFetchTask implements Runnable {
	final UserInfoResultListener listener;

	UserInfoFetchTask(UserInfoResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		UserInfoResult info;
		try {
			info = ApiClient.getUserInfo(WeShopUserInfoView.getActivity(listener.view));
			if (info.status.success) {
				WeShopUserInfoView.getHandler(listener.view).post(new UserInfoUpdateTask(this, info));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
