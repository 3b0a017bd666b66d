package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * Does nothing on click. Any closing is left to the dialog itself.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener 
{
   public NoOpDialogListener(BaseActivity main) {}

   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
   }
}
