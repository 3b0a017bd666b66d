/*
 * Retry button of the fetch error dialog: it shows the gallery's loading dialog again and runs the
 * Runnable the gallery returns as its fetch task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.CListGalleryView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {

    private FetchErrorTask dialogTask;


    ErrorDialogRetryListener(FetchErrorTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getLoadingDialog(this.dialogTask.fetchTask.gallery).show();
        new Thread(CListGalleryView.getFetchTask(this.dialogTask.fetchTask.gallery)).start();
    }
}
