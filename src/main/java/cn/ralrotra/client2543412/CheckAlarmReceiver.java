/*
 * Receives the repeating alarm that CheckNewService arms, and decides whether to start a
 * NewsCheckThread. It goes on only when every condition holds: background notifications are
 * enabled and the extras carry this package name as AppID. The device must also be online on Wi-Fi
 * or on non-roaming mobile data with background data allowed, and the current hour must fall
 * inside the saved range. Otherwise it stops, and in most cases it logs the reason.
 */
package cn.ralrotra.client2543412;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.NewsCheckThread;

public class CheckAlarmReceiver extends BroadcastReceiver {
	/**
	 * Being static, this value lasts across receiver instances for as long as the process does.
	 */
	public static int checkCount = 0;
	public NotificationManager notificationManager;
	/**
	 * This is set from the broadcast's context at the start of each onReceive.
	 */
	private Context context;
	
    @Override
    public void onReceive(Context context, Intent intent) {
    	this.context = context;
    	ApiClient.log("CheckNewService", "CheckAlarmReceiver:onReceive");

    	notificationManager =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    	SharedPreferences settings = context.getSharedPreferences("cn.ralrotra.client2543412_preferences", Context.MODE_PRIVATE);
		if(settings.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1"))) {
			
	    	Bundle extras;
			// A missing extras bundle makes getString throw. The catch treats that like a foreign
			// broadcast and returns without logging.
			try {
				extras = intent.getExtras();
		    	String appid = extras.getString("AppID");
		    	if(appid == null) {
		    		ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
		    		return;
		    	} else {
		    		// Only alarms tagged with this package name go on; any other AppID is logged
		    		// and ignored.
		    		if(appid != null && !appid.equals("cn.ralrotra.client2543412")) {
		    			ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:" + appid);
		    			return;
		    		}
		    	}
			} catch (Exception e) {
				return;
			} 
			
			int starttime = Integer.parseInt(settings.getString("starttime", "7"));
			int endtime = Integer.parseInt(settings.getString("endtime", "20"));
			ApiClient.log("CheckNewService", "starttime:" + starttime + ",endtime" + endtime);

			int h = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
			boolean online = false;
			ConnectivityManager connectivity = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
			TelephonyManager tm = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
			
			NetworkInfo netInfo = connectivity.getActiveNetworkInfo(); 

			// The user's background-data setting can veto the check even when a network is up.
			if (netInfo != null && connectivity.getBackgroundDataSetting()) {
				int netType = netInfo.getType();
				int netSubtype = netInfo.getSubtype();
				// Wi-Fi needs only a connection. Mobile data also needs a known subtype, meaning a
				// value above 0, and no roaming, so a roaming device never starts a check.
				if (netType == ConnectivityManager.TYPE_WIFI) {
					online = netInfo.isConnected();
				} else if (netType == ConnectivityManager.TYPE_MOBILE 
						&& netSubtype > 0 
						&& !tm.isNetworkRoaming()) {
					online = netInfo.isConnected();
				} else {
					online = false;
				}
			} else {
				online = false;
			}
			
			// This uses the same inclusive hour window as BootReceiver: with 7 and 20, the hours 7
			// through 20 qualify.
			if(!online) {
				ApiClient.log("CheckNewService", "Network not connect");
			} else if(h >= starttime && h <= endtime) {
				// The check runs on its own thread rather than on the thread that delivers the
				// broadcast.
				NewsCheckThread th = new NewsCheckThread(this,context);
				th.start();
			} else {
				ApiClient.log("CheckNewService", "Time error");
			}
    	}
    }
}
