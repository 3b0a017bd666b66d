/*
 * Negative-button handler for the fetch error dialog: it finishes the activity that hosts the list
 * view whose fetch failed, leaving the screen instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.CListGridView;

final class ErrorDialogFinishListener
    implements DialogInterface.OnClickListener
{

    private ErrorDialogRunnable parent;

    ErrorDialogFinishListener(ErrorDialogRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGridView.getActivity(parent.task.listView).finish();
    }
}
