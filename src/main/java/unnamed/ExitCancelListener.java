package unnamed;

import android.content.DialogInterface;

/**
 * No in the web page screen's exit dialog: the dialog closes and the page stays.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener
{
	private HtmlTopDragListener owner;

	ExitCancelListener(HtmlTopDragListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
