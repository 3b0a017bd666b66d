package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the download error dialog: only closes it.
 */
public final class ModulePageCancelClickListener implements DialogInterface.OnClickListener
{
	public ModulePageCancelClickListener(ModulePageDownloadListener listener)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
