package unnamed;

import android.content.DialogInterface;

/**
 * The button of a page's alert() shown as a dialog: it closes the dialog.
 */
final class AlertButtonListener implements DialogInterface.OnClickListener
{
	private FileChooserChromeClient client;

	AlertButtonListener(FileChooserChromeClient client)
	{
		this.client = client;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
