/*
 * A dialog button listener whose click does nothing. The constructor ignores the login view it is
 * given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.WeShopLoginView;

public final class EmptyDialogClickListener2
    implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener2(WeShopLoginView loginView) {
    }

    @Override
    public final void onClick(DialogInterface dialog,
        int which) {
    }
}
