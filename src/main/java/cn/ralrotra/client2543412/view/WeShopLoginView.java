/*
 * Builds the phone login form in code: a phone field, a send-code button, a numeric code field, a
 * login button and buttons for orders and coupons. Each button gets its own listener, which is
 * given this view. The view holds no login logic of its own. The listeners reach the fields, the
 * input method manager and the UI handler through the static getters. showMessage shows the alert
 * whose confirm button uses EmptyDialogClickListener2.
 */
package cn.ralrotra.client2543412.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.EmptyDialogClickListener2;
import unnamed.LoginClickListener2;
import unnamed.MyCouponsClickListener;
import unnamed.MyOrdersClickListener;
import unnamed.SendPhoneCodeClickListener;

/**
 * The shop login by phone: the phone number, a button that sends a code to it (then counts down
 * before it can send again), the code and the login button, and the shortcuts to the user's
 * orders and coupons.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Bound to the looper of the thread that builds the view, so work posted to it runs there.
	 */
	private Handler uiHandler = new Handler();
	private InputMethodManager inputManager;
	private EditText phoneEdit;
	private EditText codeEdit;
	private Button sendCodeButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// Looked up once and handed out through getInputManager.
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		phoneEdit = new EditText(activity);
		phoneEdit.setHint(R.string.weshop_login_phone_hint);
		// The phone input type brings up a phone keypad. The code field below uses a plain number
		// keyboard.
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		addView(phoneEdit, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Kept in a field so that its listener can change this button through getSendCodeButton.
		sendCodeButton = addButton(R.string.weshop_login_send_code);
		sendCodeButton.setOnClickListener(new SendPhoneCodeClickListener(this));
		codeEdit = new EditText(activity);
		codeEdit.setHint(R.string.weshop_login_code_hint);
		codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		addView(codeEdit, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addButton(R.string.weshop_login).setOnClickListener(new LoginClickListener2(this));
		addButton(R.string.weshop_my_orders).setOnClickListener(new MyOrdersClickListener(this));
		addButton(R.string.weshop_my_coupons).setOnClickListener(new MyCouponsClickListener(this));
	}

	private Button addButton(int text) {
		Button button = new Button(activity);
		button.setText(text);
		addView(button, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		return button;
	}

	public static BaseActivity getHostActivity(WeShopLoginView v) {
		return v.activity;
	}

	public static EditText getPhoneEdit(WeShopLoginView v) {
		return v.phoneEdit;
	}

	public static EditText getCodeEdit(WeShopLoginView v) {
		return v.codeEdit;
	}

	public static Button getSendCodeButton(WeShopLoginView v) {
		return v.sendCodeButton;
	}

	public static InputMethodManager getInputManager(WeShopLoginView v) {
		return v.inputManager;
	}

	public static Handler getUiHandler(WeShopLoginView v) {
		return v.uiHandler;
	}

	/** The server's message in an alert. */
	public static void showMessage(WeShopLoginView v, BaseActivity activity, String message) {
		// Uses the activity passed in, not v's own field.
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.confirm, new EmptyDialogClickListener2(v)).show();
	}
}
