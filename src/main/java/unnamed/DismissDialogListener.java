package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopShopHomeView;

/**
 * Button that only dismisses its own dialog. The activity argument is not kept.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener 
{
   public DismissDialogListener(BaseActivity main) {}

	/**
	 * The view argument is not kept; the listener only dismisses the dialog.
	 */
   public DismissDialogListener(WeShopShopHomeView homeView) {}

   @Override
   public final void onClick(DialogInterface dialog, int which) 
   {
      dialog.dismiss();
   }
}
