/*
 * Handles the user-info screen's login/logout button by showing one of two dialogs, chosen by the
 * login string captured when the view was built. An empty string means not logged in, and the
 * dialog offers login, register or not now. Otherwise a confirmation dialog appears, and its OK
 * button runs LogoutConfirmListener to clear the stored login.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.UserInfoActivity;

final class LogoutClickListener implements android.view.View.OnClickListener {

    LogoutClickListener(UserInfoView host, UserInfoActivity activity, String loginStr) {
        this.host = host;
        this.loginStr = loginStr;
    }

    public final void onClick(View view) {
        // The string is a snapshot taken at construction and is not reread from preferences, so
        // the choice reflects the state when UserInfoView was created.
        if(loginStr.equals(""))
        {
            (new android.app.AlertDialog.Builder(host.activity)).setIcon(R.drawable.icon_warning).setTitle(R.string.dialog_error_title).setMessage(host.activity.getString(R.string.not_logged_in)).setPositiveButton(R.string.dialog_login, new LoginDialogPositiveListener(this)).setNeutralButton(R.string.dialog_register, new LoginDialogNeutralListener(this)).setNegativeButton(R.string.dialog_not_now, new NoLoginCancelListener(this)).show();
        } else
        {
            (new android.app.AlertDialog.Builder(host.activity)).setIcon(R.drawable.icon_warning).setTitle(R.string.dialog_error_title).setMessage(R.string.logout_confirm).setPositiveButton(R.string.ok, new LogoutConfirmListener(this)).setNegativeButton(R.string.cancel, new LogoutCancelListener(this)).show();
        }
    }

    private String loginStr;

    final UserInfoView host;
}
