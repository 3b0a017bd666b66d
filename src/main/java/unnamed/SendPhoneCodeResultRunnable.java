package unnamed;

import cn.ralrotra.client2543412.view.WeShopLoginView;

/**
 * Runs on the UI thread after a failed send-code request and shows the server's status message.
 */
final class SendPhoneCodeResultRunnable implements Runnable {

    private ActionList status;
    private SendPhoneCodeTask task;

    SendPhoneCodeResultRunnable(SendPhoneCodeTask sendPhoneCodeTask,
        ActionList actionList) {
        this.task = sendPhoneCodeTask;
        this.status = actionList;
    }

    public final void run() {
        WeShopLoginView.showMessage(this.task.listener.loginView,
            WeShopLoginView.getHostActivity(this.task.listener.loginView), this.status.message);
    }
}
