package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * Button that only dismisses its own dialog. The activity argument is not kept.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener 
{
   public DismissDialogListener(BaseActivity main) {}

   @Override
   public final void onClick(DialogInterface dialog, int which) 
   {
      dialog.dismiss();
   }
}
