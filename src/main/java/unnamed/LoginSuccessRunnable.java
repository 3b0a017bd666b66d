/*
 * Runs on the UI thread after PhoneLoginTask gets a successful status. It shows the server's
 * status message as a short toast, then finishes the host activity, which closes the login screen.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2543412.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {

    LoginSuccessRunnable(PhoneLoginTask task,
        LoginResult loginResult) {
        this.task = task;
        this.loginResult = loginResult;
    }
    
    public final void run() {
        Toast.makeText(WeShopLoginView.getHostActivity(this.task.listener.loginView), this.loginResult.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getHostActivity(this.task.listener.loginView).finish();
    }

    private PhoneLoginTask task;

    private LoginResult loginResult;
}
