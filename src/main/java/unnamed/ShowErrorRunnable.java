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

	public ShowErrorRunnable(StartupRunnable runnable, Exception e)
	{
		startup = runnable;
		error = e;
	}

	public final void run()
	{
		new AlertDialog.Builder(startup.activity)
				.setIcon(0x7f02009e)
				.setTitle(0x7f070028)
				.setMessage(startup.activity.getString(0x7f07000f) + "\n" + error.getMessage())
				.setCancelable(false)
				.setPositiveButton(R.string.Retry, new RetryLoadClickListener(this))
				.show();
	}
}
