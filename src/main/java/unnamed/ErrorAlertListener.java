package unnamed;

import android.content.DialogInterface;

/**
 * The confirm button of the city picker's "no sub-areas" alert: closes it.
 */
final class ErrorAlertListener implements DialogInterface.OnClickListener
{
	ErrorAlertListener(CityQueryRunnable runnable)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
