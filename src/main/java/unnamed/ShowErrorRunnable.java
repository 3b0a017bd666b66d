/*
 * Builds a non-cancelable warning dialog on the startup activity. Its message is the load-failed
 * text followed by the exception's message on a new line, and its only button hands this runnable
 * to a retry listener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2543412.R;

/**
 * Shows why the start failed, with a retry.
 */
public final class ShowErrorRunnable implements Runnable
{
	final StartupRunnable startup;
	private Exception error;

	public ShowErrorRunnable(StartupRunnable startup, Exception error)
	{
		this.startup = startup;
		this.error = error;
	}

	public final void run()
	{
		new AlertDialog.Builder(startup.activity)
				.setIcon(R.drawable.icon_warning)
				.setTitle(R.string.dialog_error_title)
				.setMessage(startup.activity.getString(R.string.load_failed) + "\n" + error.getMessage())
				.setCancelable(false)
				.setPositiveButton(R.string.Retry, new RetryLoadClickListener(this))
				.show();
	}
}
