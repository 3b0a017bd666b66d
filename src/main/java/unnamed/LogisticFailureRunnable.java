package unnamed;

import cn.ralrotra.client2543412.view.WeShopLogisticView;

/**
 * Shows the status message of a failed logistics request through the view's own message display.
 */
final class LogisticFailureRunnable implements Runnable {

    LogisticFailureRunnable(LogisticParseRunnable logisticParseRunnable) {
        this.parseRunnable = logisticParseRunnable;
    }

    public final void run() {
        WeShopLogisticView.showMessage(this.parseRunnable.task.listener.view,
            WeShopLogisticView.getHostActivity(this.parseRunnable.task.listener.view),
            this.parseRunnable.result.status.message);
    }

    private LogisticParseRunnable parseRunnable;
}
