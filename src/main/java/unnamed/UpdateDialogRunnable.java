/*
 * Reaches the activity through task.listener.adapter and shows the update message with two
 * buttons. This object handles the download button, while the other button has no listener and
 * only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2543412.R;

/**
 * Shows the found update; its download button opens the download link.
 */
final class UpdateDialogRunnable implements Runnable, DialogInterface.OnClickListener
{
	private final UpdateCheckTask task;
	private final String message;
	private final String downloadUrl;

	UpdateDialogRunnable(UpdateCheckTask task, String message, String downloadUrl)
	{
		this.task = task;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	public final void run()
	{
		new AlertDialog.Builder(task.listener.adapter.activity)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.found_update)
				.setMessage(message)
				.setPositiveButton(R.string.DownloadConfirmYes, this)
				.setNegativeButton(R.string.DownloadConfirmNo, null)
				.show();
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Hands the stored link to an ACTION_VIEW intent, so the app registered for the link's
		// scheme, such as a browser, opens it.
		task.listener.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
	}
}
