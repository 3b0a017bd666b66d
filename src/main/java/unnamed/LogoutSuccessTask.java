/*
 * Completes a successful server logout on the handler's thread. It marks the app as logged out,
 * returns result code 10099 with the isFromUserInfo flag, shows a toast, closes the options
 * activity and dismisses its progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.OptionListActivity;
import cn.ralrotra.client2543412.R;

final class LogoutSuccessTask implements Runnable {

    LogoutSuccessTask(LogoutRequestTask parent) {
        this.parent = parent;
    }

    //退出登录，关键字为isFromUserInfo
    public final void run() {
        // Cleared first, so anything that reads MyApplication.wsLoggedIn after this result sees
        // the logged-out state.
        MyApplication.wsLoggedIn = false;
        Intent it = new Intent();
        it.putExtra("isFromUserInfo", parent.parent.host.parent.activity.fromUserInfo);
        parent.parent.host.parent.activity.setResult(10099, it);
        Toast.makeText(parent.parent.host.parent.activity, parent.parent.host.parent.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        parent.parent.host.parent.activity.finish();
        OptionListActivity.getProgressDialog(parent.parent.host.parent.activity).dismiss();
    }

    private LogoutRequestTask parent;
}
