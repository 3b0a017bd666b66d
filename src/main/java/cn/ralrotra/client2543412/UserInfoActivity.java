package cn.ralrotra.client2543412;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * Hosts UserInfoView: the stored user name and password, and log out.
 */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new UserInfoView(this, this));
	}
}
