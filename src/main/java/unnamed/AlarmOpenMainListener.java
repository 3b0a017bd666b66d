package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2543412.AlarmAlert;
import cn.ralrotra.client2543412.main;

public final class AlarmOpenMainListener implements DialogInterface.OnClickListener 
{
   private AlarmAlert alert;
   private AlarmInfo alarmInfo;

   public AlarmOpenMainListener(AlarmAlert alert, AlarmInfo info) 
   {
      this.alert = alert;
      alarmInfo = info;
   }
   
   @Override
   public final void onClick(DialogInterface dialog, int which) 
   {
      Intent intent = new Intent(alert, main.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Six AlarmInfo fields are copied under fixed string keys, so renaming a key here changes
      // what the receiving activity finds under it.
      Bundle bundle = new Bundle();
      bundle.putInt("SCID", alarmInfo.scId);
      bundle.putInt("SoftID", alarmInfo.softId);
      bundle.putLong("NewLastID", alarmInfo.newLastId);
      bundle.putString("NewContent", alarmInfo.newContent);
      bundle.putInt("ZhuiType", alarmInfo.zhuiType);
      bundle.putInt("ZhuiID", alarmInfo.zhuiId);
      intent.putExtras(bundle);
      alert.startActivity(intent);
      // The alert is finished only after startActivity has been called with it as the context, so
      // only the main screen remains.
      alert.finish();
   }
}
