/*
 * Shows a generic network-error message on the activity reached through the task. The exception's
 * own details are not displayed.
 */
package unnamed;

import cn.ralrotra.client2543412.R;

/**
 * The update check failed: shows the network error.
 */
final class UpdateErrorRunnable implements Runnable
{
	private final UpdateCheckTask task;

	UpdateErrorRunnable(UpdateCheckTask task, Exception e)
	{
		this.task = task;
	}

	public final void run()
	{
		ActionHandler.showError(task.listener.adapter.activity,
				task.listener.adapter.activity.getString(R.string.network_error), null);
	}
}
