package unnamed;

import android.content.DialogInterface;

/**
 * No to a download of the home's web view: the dialog closes and nothing is fetched.
 */
final class CancelDownloadListener implements DialogInterface.OnClickListener
{
	private DownloadStartListener owner;

	CancelDownloadListener(DownloadStartListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
