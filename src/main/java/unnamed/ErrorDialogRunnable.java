package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2543412.view.CListGridView;

/**
 * Shows an error dialog with retry and finish buttons for a failed fetch.
 */
final class ErrorDialogRunnable
    implements Runnable
{

    final FetchRunnable task;
    private Exception error;

    ErrorDialogRunnable(FetchRunnable fetchrunnable, Exception exception)
    {
        task = fetchrunnable;
        error = exception;
    }

    @Override
    public final void run()
    {
        // Any exception while building or showing the dialog is ignored, so no dialog appears.
        try
        {
            (new AlertDialog.Builder(CListGridView.getActivity(task.listView))).setIcon(0x7f02009e).setTitle(0x7f070028).setMessage(error.getMessage()).setPositiveButton(0x7f070027, new ErrorDialogRetryListener2(this)).setNegativeButton(0x7f070029, new ErrorDialogFinishListener(this)).show();
        }
        catch(Exception exception) { }
    }
}
