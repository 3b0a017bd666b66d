/*
 * Starts as the base screen, then removes whatever page that built and shows ManageAccountView
 * alone in the content area.
 */
package cn.ralrotra.client2543412;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * Hosts ManageAccountView, whose list opens the account screens.
 */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new ManageAccountView(this, this));
	}
}
