/*
 * Robolectric tests of notifications about new content, from the alarm-driven check, the push
 * broadcast and the socket push service. hours() sets the notification window and turns background
 * data on, alarm() broadcasts to CheckAlarmReceiver for an app id, and notification() waits until
 * an id is posted. One test follows boot, service start, alarm, notification, AlarmAlert and the
 * home opening the detail page; others check that no notification comes outside the hours, offline
 * or for another app id, that push broadcasts notify under their own ids, that boot without a
 * stored login clears the session, and that TuisongService turns a PushServer's news into
 * notifications.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import cn.ralrotra.client2543412.view.ContentShowView;
import cn.ralrotra.push.TuisongService;
import stubserver.PushServer;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends ServerTestCase {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Managers fetched once per test instance from the Robolectric application.
	 */
	final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

	/** Notification hours, and background data on as SDK 35 always has it. */
	void hours(int start, int end) {
		app.getSharedPreferences("cn.ralrotra.client2543412_preferences", 0).edit()
				.putString("starttime", "" + start).putString("endtime", "" + end).commit();
		shadowOf(connectivity).setBackgroundDataSetting(true);
	}

	Notification notification(int id) throws Exception {
		// Waits until the notification with that id has been posted; waitFor fails on timeout.
		waitFor(() -> shadowOf(notifications).getNotification(id) != null);
		return shadowOf(notifications).getNotification(id);
	}

	static String text(Notification n) {
		// String.valueOf yields "null" for a missing text rather than throwing.
		return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	void alarm(String appId) {
		// An explicit intent to CheckAlarmReceiver; the idle then runs its onReceive.
		app.sendBroadcast(new Intent(app, CheckAlarmReceiver.class).putExtra("AppID", appId));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bootStartsTheCheckWhoseNewsOpensAlarmAlertThenItsPageOverTheHome() throws Exception {
		AppTest.storeLogin("demo-login");
		// A window of 0 to 23 covers every hour.
		hours(0, 23);
		// 21600000 ms is six hours, which the scheduled alarm must carry.
		app.getSharedPreferences("cn.ralrotra.client2543412_preferences", 0).edit().putString("interval", "21600000").commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		// Boot must start CheckNewService, identified by its action name.
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals("cn.ralrotra.client2543412.CheckNewService", start.getAction());
		Robolectric.buildService(CheckNewService.class, start).create();
		ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(21600000, alarm.interval);
		// Fires the alarm's pending intent by hand, running the check that posts notification 2.
		alarm.operation.send();
		Notification n = notification(2);
		assertEquals("New phones are in the shop", text(n));
		// AlarmAlert is built from the intent the notification saved, as a tap would deliver it.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New phones are in the shop", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), open.getComponent().getClassName());
		// The home is opened with ZhuiID 12 from the news item.
		assertEquals(12, open.getIntExtra("ZhuiID", 0));
		assertTrue(alert.isFinishing());
		main home = Robolectric.buildActivity(main.class, open).setup().get();
		// DetailPagesTest.follow builds the page the home then opens for that item.
		BaseActivity page = DetailPagesTest.follow(home);
		assertTrue(((ListView) home.findViewById(R.id.group_list)).getCount() > 0);
		assertTrue(DetailPagesTest.html(((ContentShowView) DetailPagesTest.detail(page)).getChildAt(0)).contains("Price: 2999"));
	}

	@Test
	public void noCheckOutsideTheHoursOfflineOrForAnotherApp() throws Exception {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Start and end are both the next hour, so the current one falls outside; % 24 wraps, e.g.
		// at 23 both become 0.
		hours((hour + 1) % 24, (hour + 1) % 24);
		alarm("cn.ralrotra.client2543412");
		hours(0, 23);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// A null active network makes the device look offline; the saved info is restored
		// afterwards.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		alarm("cn.ralrotra.client2543412");
		shadowOf(connectivity).setActiveNetworkInfo(network);
		alarm("other.app");
		// With nothing to wait for, the looper runs for about a second (20 × 50 ms) so any
		// background check could finish before none is asserted.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(0, shadowOf(notifications).size());
		// A final allowed check proves the setup does post.
		alarm("cn.ralrotra.client2543412");
		assertEquals("Welcome to Ralrotra news", text(notification(1)));
	}

	@Test
	public void pushBroadcastNotifiesAndBootWithoutLoginClearsTheSession() throws Exception {
		hours(0, 23);
		// The action is the prefix plus the pushId resource; NewLastID 7 becomes the notification
		// id.
		app.sendBroadcast(new Intent("android.cn.zhui.push" + app.getString(R.string.pushId))
				.putExtra("NewLastID", 7L).putExtra("NewContent", "Pushed news").putExtra("ZhuiID", 5));
		assertEquals("Pushed news", text(notification(7)));
		app.sendBroadcast(new Intent("android.cn.zhui.push" + app.getString(R.string.pushId))
				.putExtra("NewLastID", 8L).putExtra("NewContent", "Later news").putExtra("ZhuiID", 6));
		assertEquals("Later news", text(notification(8)));
		// Notification 7's saved intent keeps its own content after notification 8 is posted.
		assertEquals("Pushed news", shadowOf(notification(7).contentIntent).getSavedIntent().getStringExtra("NewContent"));
		// A stale login and logged-in flag, which a boot without a stored login must clear without
		// starting the service.
		AppConfig.loginStr = "old-login";
		main.loggedIn = true;
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals("", AppConfig.loginStr);
		assertFalse(main.loggedIn);
	}

	@Test
	public void socketServiceTurnsPushedNewsIntoNotifications() throws Exception {
		hours(0, 23);
		// The token is emptied so its being set proves the service talked to the push server.
		main.token = "";
		PushServer push = new PushServer().start();
		try {
			ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create();
			assertEquals("Welcome to Ralrotra news", text(notification(1)));
			assertEquals("New phones are in the shop", text(notification(2)));
			assertFalse(main.token.isEmpty());
			service.destroy();
		} finally {
			// The push server stops even if an assertion fails.
			push.stop();
		}
	}
}
