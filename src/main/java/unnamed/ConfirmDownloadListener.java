package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Yes to a download of the home's web view: the file's address goes to the system, which
 * downloads or opens it.
 */
final class ConfirmDownloadListener implements DialogInterface.OnClickListener
{
	private DownloadStartListener owner;
	private String url;

	ConfirmDownloadListener(DownloadStartListener owner, String url)
	{
		this.owner = owner;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
