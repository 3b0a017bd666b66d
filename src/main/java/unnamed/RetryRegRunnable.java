/*
 * Shows the refused registration's status message in a dialog that cannot be cancelled. A tap on
 * retry starts a fresh RegisterTask with the same context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2543412.R;

/**
 * Shows the server's refusal of a registration and registers again on retry.
 */
public final class RetryRegRunnable implements Runnable, DialogInterface.OnClickListener
{
	private RegisterTask task;

	public RetryRegRunnable(RegisterTask registerTask)
	{
		task = registerTask;
	}

	/**
	 * Reads task.result, so it must run only after the task has filled in its result.
	 */
	public final void run()
	{
		new AlertDialog.Builder(task.context)
				.setIcon(R.drawable.icon)
				.setMessage(task.result.status.message)
				.setCancelable(false)
				.setPositiveButton(R.string.Retry, this)
				.show();
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		new RegisterTask(task.context).execute();
	}
}
