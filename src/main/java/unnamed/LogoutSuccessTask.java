package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.OptionListActivity;

final class LogoutSuccessTask implements Runnable {

    LogoutSuccessTask(LogoutRequestTask logoutrequesttask) {
        parent = logoutrequesttask;
    }

    //退出登录，关键字为isFromUserInfo
    public final void run() {
        MyApplication.wsLoggedIn = false;
        Intent it = new Intent();
        it.putExtra("isFromUserInfo", parent.parent.host.parent.activity.fromUserInfo);
        parent.parent.host.parent.activity.setResult(10099, it);
        Toast.makeText(parent.parent.host.parent.activity, parent.parent.host.parent.activity.getString(2131165298), 0).show();
        parent.parent.host.parent.activity.finish();
        OptionListActivity.getProgressDialog(parent.parent.host.parent.activity).dismiss();
    }

    private LogoutRequestTask parent;
}
