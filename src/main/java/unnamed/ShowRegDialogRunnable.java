package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2543412.R;

/**
 * Asks a user with no stored login to log in or to register.
 */
public final class ShowRegDialogRunnable implements Runnable
{
	final StartupRunnable startup;

	public ShowRegDialogRunnable(StartupRunnable runnable)
	{
		startup = runnable;
	}

	public final void run()
	{
		new AlertDialog.Builder(startup.activity)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.RegOrLogin)
				.setCancelable(false)
				.setPositiveButton(R.string.Login, new OpenLoginClickListener(this))
				.setNegativeButton(R.string.Register, new OpenRegisterClickListener(this))
				.show();
	}
}
