/*
 * Posted by GalleryFetchTask when a fetch throws: shows an alert on the gallery's host with the
 * exception message, and its retry and cancel listeners reach the gallery through fetchTask.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.CListGalleryView;

final class FetchErrorTask implements Runnable {

    final GalleryFetchTask fetchTask;
    private Exception error;


    FetchErrorTask(GalleryFetchTask fetchTask, Exception error) {
        this.fetchTask = fetchTask;
        this.error = error;
    }

    @Override
    public final void run() {
        // Any exception while building or showing the dialog is dropped, so no dialog appears and
        // the task simply ends.
        try {
            new AlertDialog.Builder(CListGalleryView.getHost(this.fetchTask.gallery)).setIcon(
                    R.drawable.icon_warning).setTitle(R.string.dialog_error_title).setMessage(
                    this.error.getMessage()).setPositiveButton(R.string.dialog_error_retry_btn_text,
                    new ErrorDialogRetryListener(this)).setNegativeButton(R.string.dialog_error_cancel_btn_text,
                    new ErrorDialogCancelListener(this)).show();
        } catch (Exception e) {
        }
    }
}
