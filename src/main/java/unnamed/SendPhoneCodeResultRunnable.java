package unnamed;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopLoginView;

/**
 * Runs on the UI thread after a failed send-code request and shows the server's status message, or
 * the network error when no reply came.
 */
final class SendPhoneCodeResultRunnable implements Runnable {

    private ActionList status;
    private SendPhoneCodeTask task;

    SendPhoneCodeResultRunnable(SendPhoneCodeTask task,
        ActionList status) {
        this.task = task;
        this.status = status;
    }

    public final void run() {
        WeShopLoginView.showMessage(this.task.listener.loginView,
            WeShopLoginView.getHostActivity(this.task.listener.loginView), this.status == null ? WeShopLoginView.getHostActivity(this.task.listener.loginView).getString(R.string.network_error) : this.status.message);
    }
}
