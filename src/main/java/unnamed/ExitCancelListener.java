package unnamed;

import android.content.DialogInterface;

/**
 * No in the web page screen's exit dialog: the dialog closes and the page stays.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener
{
	private HtmlTopDragListener owner;

	ExitCancelListener(HtmlTopDragListener paramHtmlTopDragListener)
	{
		this.owner = paramHtmlTopDragListener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.dismiss();
	}
}
