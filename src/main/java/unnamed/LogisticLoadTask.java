package unnamed;

import cn.ralrotra.client2543412.view.WeShopLogisticView;

final class LogisticLoadTask implements Runnable {

    LogisticLoadTask(LogisticItemClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        try {
            LogisticResult expressResult = ApiClient.getLogistics(
                WeShopLogisticView.getHostActivity(this.listener.view), this.listener.item.actionParam);
            // The progress dialog is dismissed on success and on failure. After an exception the
            // failure runnable is posted with no reply, so it shows the network error.
            WeShopLogisticView.getProgressDialog(this.listener.view).dismiss();
            WeShopLogisticView.getUiHandler(this.listener.view).post(new LogisticParseRunnable(this, expressResult));
        } catch (Exception e) {
            WeShopLogisticView.getProgressDialog(this.listener.view).dismiss();
            e.printStackTrace();
            WeShopLogisticView.getUiHandler(this.listener.view).post(new LogisticFailureRunnable(new LogisticParseRunnable(this, null)));
        }
    }

    final LogisticItemClickListener listener;
}
