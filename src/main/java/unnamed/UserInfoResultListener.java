/*
 * Handles returns for request code 60234 only: finishes the activity when result 10099 carries
 * isFromUserInfo true, then refreshes or refetches user info by the action type last recorded on
 * the view.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2543412.view.WeShopUserInfoView;

/**
 * 页面返回结果的监听事件
 *
 */
public final class UserInfoResultListener implements ActivityResultListener {
	final WeShopUserInfoView view;

	public UserInfoResultListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234) {
			if (resultCode == 10099) {
				if (data != null && data.getBooleanExtra("isFromUserInfo", false)) {
					WeShopUserInfoView.getActivity(view).finish();
				}
			}
			// These checks run even after finish was called above.
			if (WeShopUserInfoView.getActionType(view) == 232) {
				WeShopUserInfoView.refresh(view);
			}
			if (WeShopUserInfoView.getActionType(view) == 200009) {
				new Thread(new UserInfoFetchTask(this)).start();
			}
		}
	}
}
