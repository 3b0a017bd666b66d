package unnamed;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopLogisticView;

/**
 * Shows the status message of a failed logistics request, or the network error when no reply
 * came, through the view's own message display.
 */
final class LogisticFailureRunnable implements Runnable {

    LogisticFailureRunnable(LogisticParseRunnable parseRunnable) {
        this.parseRunnable = parseRunnable;
    }

    public final void run() {
        WeShopLogisticView.showMessage(this.parseRunnable.task.listener.view,
            WeShopLogisticView.getHostActivity(this.parseRunnable.task.listener.view),
            this.parseRunnable.result == null ? WeShopLogisticView.getHostActivity(
                this.parseRunnable.task.listener.view).getString(R.string.network_error)
                : this.parseRunnable.result.status.message);
    }

    private LogisticParseRunnable parseRunnable;
}
