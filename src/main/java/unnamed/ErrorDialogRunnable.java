/*
 * FetchRunnable posts this to the list's handler when a fetch throws. It shows a warning alert
 * with the exception's message, a retry button handled by ErrorDialogRetryListener2 and a cancel
 * button handled by ErrorDialogFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.CListGridView;

final class ErrorDialogRunnable
    implements Runnable
{

    /**
     * Package-visible so both button listeners can reach the list view through it.
     */
    final FetchRunnable task;
    private Exception error;

    ErrorDialogRunnable(FetchRunnable task, Exception error)
    {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run()
    {
        try
        {
            new AlertDialog.Builder(CListGridView.getActivity(task.listView)).setIcon(R.drawable.icon_warning).setTitle(R.string.dialog_error_title).setMessage(error.getMessage()).setPositiveButton(R.string.dialog_error_retry_btn_text, new ErrorDialogRetryListener2(this)).setNegativeButton(R.string.dialog_error_cancel_btn_text, new ErrorDialogFinishListener(this)).show();
        }
        catch(Exception exception) { }
    }
}
