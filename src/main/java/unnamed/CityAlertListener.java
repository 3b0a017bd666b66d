package unnamed;

import android.content.DialogInterface;

/**
 * The confirm button of the city picker's server failure alert: closes it.
 */
final class CityAlertListener implements DialogInterface.OnClickListener
{
	CityAlertListener(CityQueryRunnable runnable)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
