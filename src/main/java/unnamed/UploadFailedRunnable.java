/*
 * Marks the picture-adapter item of a PicUploadTask as failed, with error 1 and progress 0, and
 * refreshes the adapter; the task posts it to the view's handler when its upload throws.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopEvaluationView;

final class UploadFailedRunnable implements Runnable {
    private PicUploadTask task;

    UploadFailedRunnable(PicUploadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.getPicAdapter(task.view).itemAt(task.position).progress = 0;
        WeShopEvaluationView.getPicAdapter(task.view).itemAt(task.position).error = 1;
        WeShopEvaluationView.getPicAdapter(task.view).notifyDataSetChanged();
    }
}
