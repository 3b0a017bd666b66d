/*
 * A dialog button listener that dismisses the dialog on any click. The constructor ignores the
 * logistics view it is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.WeShopLogisticView;

public final class DismissDialogClickListener implements
    DialogInterface.OnClickListener {
    public DismissDialogClickListener(WeShopLogisticView logisticView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
