/*
 * Shows a centred hint, and listens for shakes only while attached to a window. Attaching starts
 * detection through ShakeStarter, and detaching stops the ShakeDetector. onShake runs
 * OpenDetailTask with the page's action item.
 */
package cn.ralrotra.client2543412.view;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionItem;
import unnamed.OpenDetailTask;
import unnamed.ShakeDetector;
import unnamed.ShakeStarter;

/**
 * The shake page: while it is shown, a shake of the phone opens the detail page its action
 * names.
 */
public class CShakeView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem item;
	private ShakeDetector shakeDetector;

	public CShakeView(BaseActivity act, ActionItem actionItem) {
		super(act);
		activity = act;
		item = actionItem;
		// Built once in the constructor and kept, so that onDetachedFromWindow can stop it.
		shakeDetector = new ShakeDetector(this);
		TextView hint = new TextView(act);
		hint.setText(R.string.shake_hint);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(CENTER_IN_PARENT);
		addView(hint, lp);
		act.setHeader(actionItem.title, null);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		new ShakeStarter(this).startShake();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stopping on detach means shakes are not handled once the view has left the window.
		shakeDetector.stop();
		super.onDetachedFromWindow();
	}

	public void onShake() {
		// Each shake creates and executes a new task, so repeated shakes each start one.
		new OpenDetailTask(activity, item, "", 1, null, null, null).execute();
	}

	public static ShakeDetector getShakeDetector(CShakeView v) {
		return v.shakeDetector;
	}
}
