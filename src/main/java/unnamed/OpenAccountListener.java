/*
 * A dialog button handler that opens ManageAccountActivity with the isExtends extra set to true.
 * The current activity is not finished, so it stays underneath.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2543412.ManageAccountActivity;

final class OpenAccountListener implements android.content.DialogInterface.OnClickListener {

    OpenAccountListener(AccountHost host) {
        this.host = host;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(host.parent.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        host.parent.activity.startActivity(intent);
    }

    private AccountHost host;
}
