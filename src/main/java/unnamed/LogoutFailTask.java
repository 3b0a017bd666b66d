package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2543412.OptionListActivity;

final class LogoutFailTask implements Runnable {

    LogoutFailTask(LogoutRequestTask logoutrequesttask) {
        parent = logoutrequesttask;
    }

    public final void run() {
        Toast.makeText(parent.parent.host.parent.activity, parent.parent.host.parent.activity.getString(2131165299), 0).show();
        OptionListActivity.getProgressDialog(parent.parent.host.parent.activity).dismiss();
    }

    private LogoutRequestTask parent;
}
