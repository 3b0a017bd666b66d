package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2543412.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable {

    LoginFailureRunnable(PhoneLoginTask phoneLoginTask, LoginResult loginResult) {
        this.task = phoneLoginTask;
        this.loginResult = loginResult;
    }

    /**
     * Shows the server message as a short toast. The login screen stays open for another try.
     */
    public final void run() {
        Toast.makeText(WeShopLoginView.getHostActivity(this.task.listener.loginView), this.loginResult.status.message, 0).show();
    }

    private PhoneLoginTask task;

    private LoginResult loginResult;
}
