package cn.ralrotra.client2543412;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/**
 * Hosts LoginView. The handler is created with the activity, on the main thread, so runnables
 * posted to it run there.
 */
public class LoginActivity extends BaseActivity {
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new LoginView(this, this));
	}
}
