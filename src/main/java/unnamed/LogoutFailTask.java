/*
 * Runs on the activity handler after a logout request fails or throws. It shows the logout-failed
 * toast and dismisses the progress dialog, leaving the options screen open for another try.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2543412.OptionListActivity;
import cn.ralrotra.client2543412.R;

final class LogoutFailTask implements Runnable {

    LogoutFailTask(LogoutRequestTask parent) {
        this.parent = parent;
    }

    public final void run() {
        Toast.makeText(parent.parent.host.parent.activity, parent.parent.host.parent.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(parent.parent.host.parent.activity).dismiss();
    }

    private LogoutRequestTask parent;
}
