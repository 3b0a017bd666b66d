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

    public AlertDialogKeyListener(AlertDialogActivity alertdialogactivity)
    {
        this.activity = alertdialogactivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
    {
        // Key code 4 is BACK, which closes both the dialog and the activity; returning true
        // consumes every other key too.
        if (i == 4)
        {
            dialoginterface.dismiss();
            this.activity.finish();
        }
        return true;
    }
}
