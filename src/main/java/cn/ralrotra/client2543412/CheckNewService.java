/*
 * Keeps CheckAlarmReceiver firing on a repeating wake-up alarm while the service exists. onCreate
 * reads the background-notification switch and the interval preference, then arms the alarm, and
 * onDestroy cancels it. Binding to the service returns a CheckBinder made for this instance.
 */
package cn.ralrotra.client2543412;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.CheckBinder;

public class CheckNewService extends Service {
	
    /**
     * The default period is 21600000 ms, which is six hours. Because the field is static, an
     * interval read from preferences stays in place for later instances in the same process.
     */
    private static long intervalMillis = 21600000;
    private AlarmManager alarmManager = null;
    private PendingIntent alarmIntent = null;
    private final IBinder binder = new CheckBinder(this);
    
    @Override
    public IBinder onBind(Intent intent) {
		ApiClient.log("CheckNewService", "service onBind");
        return binder;
     }
    
    @Override
    public void onCreate() {
    	ApiClient.log("CheckNewService", "service create");
    	SharedPreferences settings = this.getSharedPreferences("cn.ralrotra.client2543412_preferences", MODE_PRIVATE);
		if(settings.getBoolean("bgnotification", this.getString(R.string.bgnotification).equals("1"))) {
	    	ApiClient.log("CheckNewService", "startING");
	    	// The interval is stored as a string of milliseconds, and the current value serves as
	    	// its default, so with no preference the period stays at six hours. A value that is
	    	// not a number throws here.
	    	intervalMillis = Long.parseLong(settings.getString("interval", String.valueOf(intervalMillis)));
			ApiClient.log("CheckNewService", "interval:" + intervalMillis);
	        Intent intent = new Intent(this, CheckAlarmReceiver.class);
	        intent.putExtra("AppID", "cn.ralrotra.client2543412");    	
	        
	        alarmManager = (AlarmManager)this.getSystemService(ALARM_SERVICE);
	        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time.
	        // Re-arming therefore replaces the existing alarm rather than adding a second one.
	        alarmIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	        // The first firing is immediate. After that it fires every intervalMillis on elapsed
	        // time, waking the device if it is asleep.
	        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), intervalMillis, alarmIntent);
		} else {
	    	ApiClient.log("CheckNewService", "service:bgnotification false");
		}
    }
    
    @Override
    public void onDestroy() {
    	ApiClient.log("CheckNewService", "onDestroy");
        if(alarmManager!=null && alarmIntent!=null){
        	alarmManager.cancel(alarmIntent);
        }
        
    	super.onDestroy();
    }
}
