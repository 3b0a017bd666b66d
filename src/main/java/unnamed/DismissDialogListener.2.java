package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.WeShopShopHomeView;

public final class DismissDialogListener implements DialogInterface.OnClickListener 
{
	/**
	 * The view argument is not kept; the listener only dismisses the dialog.
	 */
	public DismissDialogListener (WeShopShopHomeView pShopHomeView) 
	{
		
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

}
