package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable {

    LoginFailureRunnable(PhoneLoginTask task, LoginResult loginResult) {
        this.task = task;
        this.loginResult = loginResult;
    }

    /**
     * Shows the server message, or the network error when no reply came, as a short toast. The
     * login screen stays open for another try.
     */
    public final void run() {
        Toast.makeText(WeShopLoginView.getHostActivity(this.task.listener.loginView), this.loginResult == null ? WeShopLoginView.getHostActivity(this.task.listener.loginView).getString(R.string.network_error) : this.loginResult.status.message, Toast.LENGTH_SHORT).show();
    }

    private PhoneLoginTask task;

    private LoginResult loginResult;
}
