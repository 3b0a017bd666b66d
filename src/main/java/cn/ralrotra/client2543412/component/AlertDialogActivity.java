/*
 * Shows one warning dialog whose message comes from the intent. The fields read in onCreate are
 * exposed through static accessors so the click and key listeners can decide what OK does. Because
 * onDismiss finishes the activity, the screen ends whichever way the dialog closes.
 */
package cn.ralrotra.client2543412.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.ralrotra.client2543412.R;
import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.AlertDialogKeyListener;

/**
 * A screen that is only a dialog. In result mode its OK answers the caller with the given
 * result code; otherwise OK runs the link action. Closing the dialog closes the screen.
 */
public class AlertDialogActivity extends Activity implements DialogInterface.OnDismissListener {
	private boolean resultMode;
	private int resultCode;
	private ActionItem linkAction;

	public static boolean isResultMode(AlertDialogActivity activity) {
		return activity.resultMode;
	}

	public static int getResultCode(AlertDialogActivity activity) {
		return activity.resultCode;
	}

	public static ActionItem getLinkAction(AlertDialogActivity activity) {
		return activity.linkAction;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resultMode = getIntent().getBooleanExtra("ResultMode", false);
		resultCode = getIntent().getIntExtra("ResultCode", 0);
		// Null if the extra is absent. Only the OK path in non-result mode would use it.
		linkAction = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Cancel has no listener, so it only closes the dialog, and onDismiss then ends the
		// screen.
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon_warning)
				.setTitle(R.string.dialog_error_title)
				.setMessage(getIntent().getStringExtra("Message"))
				.setPositiveButton(R.string.ok, new AlertDialogClickListener(this))
				.setNegativeButton(R.string.cancel, null)
				.create();
		dialog.setOnKeyListener(new AlertDialogKeyListener(this));
		// Registered before show, so a dismissal right after showing still finishes the activity.
		dialog.setOnDismissListener(this);
		dialog.show();
	}

	public void onDismiss(DialogInterface dialog) {
		finish();
	}
}
