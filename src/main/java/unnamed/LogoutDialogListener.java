package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.OptionListActivity;

final class LogoutDialogListener implements android.content.DialogInterface.OnClickListener {

    LogoutDialogListener(OptionHost optionhost) {
        host = optionhost;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        OptionListActivity.getProgressDialog(host.parent.activity).show();
        (new Thread(new LogoutRequestTask(this))).start();
    }

    final OptionHost host;
}
