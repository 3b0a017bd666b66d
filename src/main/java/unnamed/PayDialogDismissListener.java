/*
 * A dialog button that closes the dialog and ends PaylistActivity with payAction.resultCode as its
 * result, the same result the payment success path returns.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.PaylistActivity;

public final class PayDialogDismissListener implements android.content.DialogInterface.OnClickListener {

    public PayDialogDismissListener(PaylistActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setResult(activity.payAction.resultCode);
        activity.finish();
    }

    private PaylistActivity activity;
}
