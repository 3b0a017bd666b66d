package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.AlarmAlert;

/**
 * Dialog button that only closes the alarm screen, without opening the app.
 */
public final class AlarmDismissListener implements DialogInterface.OnClickListener 
{
   private AlarmAlert alert;

   public AlarmDismissListener(AlarmAlert alert) 
   {
      this.alert = alert;
   }
   
   @Override
   public final void onClick(DialogInterface dialog, int which) 
   {
      alert.finish();
   }
}
