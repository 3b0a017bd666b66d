package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.UserInfoActivity;

final class LogoutClickListener implements android.view.View.OnClickListener {

    LogoutClickListener(UserInfoView userinfoview, UserInfoActivity activity, String s) {
        host = userinfoview;
        accoutstr = s;
    }

    public final void onClick(View view) {
        if(accoutstr.equals(""))
        {
            (new android.app.AlertDialog.Builder(host.activity)).setIcon(2130837662).setTitle(2131165224).setMessage(host.activity.getString(2131165695)).setPositiveButton(2131165228, new LoginDialogPositiveListener(this)).setNeutralButton(2131165267, new LoginDialogNeutralListener(this)).setNegativeButton(2131165268, new NoLoginCancelListener(this)).show();
        } else
        {
            (new android.app.AlertDialog.Builder(host.activity)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165378).setPositiveButton(2131165221, new LogoutConfirmListener(this)).setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
        }
    }

    private String accoutstr;

    final UserInfoView host;
}
