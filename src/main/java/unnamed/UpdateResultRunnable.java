/*
 * Runnable that shows the update check's result message as a long toast, reaching the activity
 * through the task's listener and its adapter.
 */
package unnamed;

import android.widget.Toast;

/**
 * No newer version: shows the server's message.
 */
final class UpdateResultRunnable implements Runnable
{
	private final UpdateCheckTask task;
	private final UpdateInfo updateInfo;

	UpdateResultRunnable(UpdateCheckTask task, UpdateInfo updateInfo)
	{
		this.task = task;
		this.updateInfo = updateInfo;
	}

	public final void run()
	{
		Toast.makeText(task.listener.adapter.activity, updateInfo.result.message, Toast.LENGTH_LONG).show();
	}
}
