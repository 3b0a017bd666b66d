/*
 * After BaseActivity's own setup, empties contentLayout and adds one RegFormView built with this
 * activity as both its context and its owner.
 */
package cn.ralrotra.client2543412;

import android.os.Bundle;

import unnamed.RegFormView;

/**
 * Hosts RegFormView.
 */
public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new RegFormView(this, this));
	}
}
