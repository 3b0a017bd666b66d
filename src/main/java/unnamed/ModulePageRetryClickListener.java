package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2543412.MyApplication;

/**
 * "Close and retry" of a download the module page cannot open: the dialog closes and the link is
 * handed to the system, which can download it.
 */
public final class ModulePageRetryClickListener implements DialogInterface.OnClickListener
{
	private String url;

	public ModulePageRetryClickListener(ModulePageDownloadListener listener, String url)
	{
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
