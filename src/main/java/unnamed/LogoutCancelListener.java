package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog of the user-info button and leaves everything as it is.
 */
final class LogoutCancelListener
		implements DialogInterface.OnClickListener
{
	LogoutCancelListener(LogoutClickListener logoutClickListener)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
