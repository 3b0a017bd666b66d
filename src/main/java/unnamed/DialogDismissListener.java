/*
 * Dialog button handler that closes the dialog whichever button was pressed; the list view given
 * to the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

public final class DialogDismissListener
implements android.content.DialogInterface.OnClickListener
{
	public DialogDismissListener(WeShopMessageHistroyListView listView)
	{
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
