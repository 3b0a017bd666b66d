/*
 * Positive-button handler for the fetch error dialog: it shows the list's progress dialog again
 * and reruns the list's fetch task on a new thread, using whatever page and parameters the view
 * holds at that moment.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.CListGridView;

final class ErrorDialogRetryListener2
    implements DialogInterface.OnClickListener
{

    private ErrorDialogRunnable parent;

    ErrorDialogRetryListener2(ErrorDialogRunnable parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGridView.getProgressDialog(parent.task.listView).show();
        new Thread(CListGridView.getFetchTask(parent.task.listView)).start();
    }
}
