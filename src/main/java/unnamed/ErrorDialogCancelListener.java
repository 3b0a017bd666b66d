/*
 * Cancel button of the fetch error dialog: it finishes the host of the gallery whose fetch failed,
 * reaching the gallery through the error task's fetchTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.CListGalleryView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {

    private FetchErrorTask dialogTask;


    ErrorDialogCancelListener(FetchErrorTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getHost(this.dialogTask.fetchTask.gallery).finish();
    }
}
