package cn.ralrotra.client2543412.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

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
		linkAction = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setIcon(0x7f02009e)
				.setTitle(0x7f070028)
				.setMessage(getIntent().getStringExtra("Message"))
				.setPositiveButton(0x7f070025, new AlertDialogClickListener(this))
				.setNegativeButton(0x7f070026, null)
				.create();
		dialog.setOnKeyListener(new AlertDialogKeyListener(this));
		dialog.setOnDismissListener(this);
		dialog.show();
	}

	public void onDismiss(DialogInterface dialog) {
		finish();
	}
}
