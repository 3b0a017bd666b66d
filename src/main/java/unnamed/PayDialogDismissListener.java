package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.PaylistActivity;

public final class PayDialogDismissListener implements android.content.DialogInterface.OnClickListener {

    public PayDialogDismissListener(PaylistActivity paylistactivity) {
        activity = paylistactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        activity.setResult(activity.payAction.resultCode);
        activity.finish();
    }

    private PaylistActivity activity;
}
