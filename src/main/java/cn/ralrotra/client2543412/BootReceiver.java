/*
 * Handles two kinds of broadcast. When the action is "android.cn.zhui.push" followed by the pushId
 * resource, it turns the intent's extras into a status-bar notification that opens AlarmAlert. It
 * does so only inside the user's hour range and when background notifications are enabled. Any
 * other action is treated as a start-up trigger. With notifications enabled and a saved login
 * string, it restores AppConfig.loginStr and starts the service for the configured AppMode unless
 * that service is already running; otherwise it clears the session.
 */
package cn.ralrotra.client2543412;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.AlarmInfo;
import unnamed.AppConfig;

public class BootReceiver extends BroadcastReceiver {
	/**
	 * This is looked up on first use in onReceive and kept on the instance after that.
	 */
	private NotificationManager notificationManager;
	@Override
	public void onReceive(Context context, Intent intent) {
		ApiClient.log("TuisongService", "in BootReceivce");
		ApiClient.log("TuisongService", "android.cn.zhui.push"+ context.getString(R.string.pushId));
		ApiClient.log("TuisongService", "intent.getAction() = " + intent.getAction());
		if (intent.getAction().equals("android.cn.zhui.push"+ context.getString(R.string.pushId))) {

			if (notificationManager == null) {
				notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			SharedPreferences settings = context.getSharedPreferences(
					"cn.ralrotra.client2543412_preferences", Context.MODE_PRIVATE);
			// The hours are stored as string preferences with defaults of 7 and 20. A value that
			// is not a number makes parseInt throw.
			int starttime = Integer.parseInt(settings.getString("starttime",
					"7"));
			int endtime = Integer
					.parseInt(settings.getString("endtime", "20"));
			boolean vibrate = settings.getBoolean("vibrate", false);
			// This is the current hour, 0 to 23. The check is inclusive at both ends, so with the
			// defaults 7 and 20 pushes show from 07:00 through 20:59.
			int h = Integer.parseInt(new SimpleDateFormat("HH")
					.format(new Date()));
			// If the bgnotification preference is absent, its default comes from a resource: the
			// feature counts as enabled only when that resource is "1".
			if (h >= starttime
					&& h <= endtime
					&& settings.getBoolean("bgnotification", context
							.getString(R.string.bgnotification)
							.equals("1"))) {
				Bundle bundle = intent.getExtras();
				AlarmInfo alarmInfo;
				// A push that carries no extras is dropped without a notification.
				if (bundle != null) {
					alarmInfo = new AlarmInfo();
					alarmInfo.scId = bundle.getInt("SCID");
					alarmInfo.softId = bundle.getInt("SoftID");
					alarmInfo.newLastId = bundle.getLong("NewLastID");
					alarmInfo.newContent = bundle.getString("NewContent");

					alarmInfo.zhuiType = bundle.getInt("ZhuiType");
					alarmInfo.zhuiId = bundle.getInt("ZhuiID");

					// 创建notification,在通知栏显示
					Notification n = new Notification(R.drawable.appicon,
							context.getString(R.string.vip), System
									.currentTimeMillis());

					// DEFAULT_ALL adds vibration and lights to the sound. Without the vibrate
					// preference, only the default sound plays.
					if (vibrate) {
						n.defaults = Notification.DEFAULT_ALL;
					} else {
						n.defaults = Notification.DEFAULT_SOUND;
					}
					// This removes the notification from the bar once the user taps it.
					n.flags |= Notification.FLAG_AUTO_CANCEL;

					// 通知客户端
					Intent notificationIntent = new Intent(context,
							AlarmAlert.class);
					// These are the same six keys that AlarmAlert reads back in onCreate, so the
					// key names must match on both sides.
					Bundle extras = new Bundle();
					extras.putInt("SCID", alarmInfo.scId);
					extras.putInt("SoftID", alarmInfo.softId);
					extras.putLong("NewLastID", alarmInfo.newLastId);
					extras.putString("NewContent", alarmInfo.newContent);
					extras.putInt("ZhuiType", alarmInfo.zhuiType);
					extras.putInt("ZhuiID", alarmInfo.zhuiId);									
					notificationIntent.putExtras(extras);
					
					// NEW_TASK is required to start an activity from a receiver's context, which
					// has no task of its own. CLEAR_TOP removes any activities sitting above an
					// existing AlarmAlert.
					notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

					// The request code is the notification's id, so FLAG_UPDATE_CURRENT rewrites
					// only the extras of the notification that this push replaces.
					PendingIntent appIntent = PendingIntent.getActivity(
							context, (int)alarmInfo.newLastId, notificationIntent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					// The "push" channel is created on every push. If the channel already exists,
					// the platform keeps the user's settings for it.
					notificationManager.createNotificationChannel(new NotificationChannel("push",
							context.getString(R.string.appname), NotificationManager.IMPORTANCE_DEFAULT));
					// recoverBuilder carries over the icon, ticker, defaults and flags set on the
					// legacy Notification, then the channel, title, text and tap intent are added.
					n = Notification.Builder.recoverBuilder(context, n).setChannelId("push")
							.setContentTitle(context.getString(R.string.appname))
							.setContentText(alarmInfo.newContent).setContentIntent(appIntent).build();
					// The notification id is newLastId narrowed to int, so a long past the int
					// range wraps; for example, 4294967297 becomes 1. A later push with the same
					// id replaces this notification.
					notificationManager.notify((int)alarmInfo.newLastId, n);					
				}
			}
		} else {
			ApiClient.log("CheckNewService", "program start");
			SharedPreferences settings = context.getSharedPreferences(
					"cn.ralrotra.client2543412_preferences", Context.MODE_PRIVATE);
			SharedPreferences lgsettings = context.getSharedPreferences(
					"login", Context.MODE_PRIVATE);
			// The start-up path goes on only when background notifications are enabled, using the
			// same resource-backed default as above.
			if (settings.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1"))) {
				// An empty or missing loginstr means no one has logged in.
				if (lgsettings.getString("loginstr", "").equals("")) {
					ApiClient.log("CheckNewService", "user has no login");
					MyApplication.instance.clearSession();
				} else {
					ApiClient.log("CheckNewService", "user has login");
					AppConfig.loginStr = lgsettings.getString("loginstr", "");
					// In "http" mode the CheckNewService poller is used, and the start is skipped
					// when that service is already running.
					if(context.getString(R.string.AppMode).equals("http") && !main.isServiceRunning(context, "cn.ralrotra.client2543412.CheckNewService")) {
						Intent BootIntent = new Intent("cn.ralrotra.client2543412.CheckNewService");
						// The platform rejects implicit service intents, so the intent is pinned
						// to this app's package.
						BootIntent.setPackage(context.getPackageName());
						context.startService(BootIntent);
					}

					// In "socket" mode the push service is started instead. If AppMode is neither
					// value, no service starts.
					if(context.getString(R.string.AppMode).equals("socket") && !main.isServiceRunning(context, "cn.ralrotra.push.TuisongService")) {
						Intent BootIntent = new Intent("cn.ralrotra.push.TuisongService");
						BootIntent.setPackage(context.getPackageName());
						context.startService(BootIntent);
					}
				}
			} else {
				ApiClient.log("CheckNewService", "bgnotification is false");
				MyApplication.instance.clearSession();
			}
		}
	}
}
