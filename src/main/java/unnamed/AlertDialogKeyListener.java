package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client2543412.component.AlertDialogActivity;

public final class AlertDialogKeyListener
    implements DialogInterface.OnKeyListener
{

    /**
      * activity
      */
    private AlertDialogActivity activity;

    public AlertDialogKeyListener(AlertDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // BACK closes both the dialog and the activity; returning true
        // consumes every other key too.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            dialog.dismiss();
            this.activity.finish();
        }
        return true;
    }
}
