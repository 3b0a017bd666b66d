/*
 * A dialog button handler that does nothing, so a click only closes the dialog, which AlertDialog
 * does by default.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.ShareActivity;

public final class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public EmptyDialogClickListener(ShareActivity activity) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
