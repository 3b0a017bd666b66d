/*
 * Confirms a server logout from the options screen. It shows the shared progress dialog, then runs
 * LogoutRequestTask on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.OptionListActivity;

final class LogoutDialogListener implements android.content.DialogInterface.OnClickListener {

    LogoutDialogListener(OptionHost host) {
        this.host = host;
    }

    public final void onClick(DialogInterface dialog, int which) {
        OptionListActivity.getProgressDialog(host.parent.activity).show();
        (new Thread(new LogoutRequestTask(this))).start();
    }

    final OptionHost host;
}
