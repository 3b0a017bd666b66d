/*
 * Handles a button press in the alert dialog shown by AlertDialogActivity. In result mode the
 * activity's result code picks the outcome: codes 1, 2 and 6 are passed back through setResult
 * before finishing, 7 and 8 bring main forward, and any other code just finishes. Outside result
 * mode the activity's link action, when present, is handed to ActionHandler.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2543412.component.AlertDialogActivity;
import cn.ralrotra.client2543412.main;

public final class AlertDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    /**
      * activity
      */
    private AlertDialogActivity activity;

    public AlertDialogClickListener(AlertDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Every case of this switch returns, so the link action below runs only when the activity
        // is not in result mode.
        if (AlertDialogActivity.isResultMode(activity))
        {
            switch (AlertDialogActivity.getResultCode(activity))
            {
            case 3:
            case 4:
            case 5:
            default:
                activity.finish();
                return;

            case 6:
                activity.setResult(6);
                activity.finish();
                return;

            case 7:
                // CLEAR_TOP with SINGLE_TOP returns to an existing main instance by closing the
                // activities above it; finish is not called here.
                Intent intent = new Intent(activity, main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                return;

            case 1:
                activity.setResult(1);
                activity.finish();
                return;

            case 2:
                activity.setResult(2);
                activity.finish();
                return;

            case 8:
                Intent reloadIntent = new Intent(activity, main.class);
                reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Case 8 differs from case 7 only by the RELOAD extra, set to true.
                reloadIntent.putExtra("RELOAD", true);
                activity.startActivity(reloadIntent);
                return;
            }
        }
        if (AlertDialogActivity.getLinkAction(activity) != null)
        {
            ActionHandler.handle(activity, AlertDialogActivity.getLinkAction(activity), null);
        }
    }
}
