/*
 * Robolectric tests of the Options screen, opened from the home menu while logged in as the stub
 * server's demo user. openOptions() clicks the menu's last row and builds OptionListActivity from
 * the intent the home recorded; tapRow and tapPreference find a row by title or preference key and
 * click it, and press and choose work the latest dialog, then run the main looper so queued
 * handlers finish. Tests cover the row set and its variant without the account row, local settings
 * that stop and start the check service and store hours and interval, update checks ending in
 * download, up to date or network error, and shop logout when it succeeds, repeats and cannot
 * reach the server.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.OptionsArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest extends ServerTestCase {

	/** Starts the app logged in and taps the last home row, "Options". */
	OptionListActivity openOptions() throws Exception {
		AppTest.storeLogin("demo-login");
		main home = AppTest.start();
		ListView menu = (ListView) home.findViewById(R.id.menu_list);
		// getView builds a detached row whose own click listener starts the options activity; that
		// intent is then taken from the home's shadow.
		menu.getAdapter().getView(menu.getCount() - 1, null, menu).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
	}

	static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			// Each title is followed by a comma, so four rows give "a,b,c,d," including the
			// trailing comma.
			sb.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText()).append(',');
		}
		return sb.toString();
	}

	static void tapRow(OptionListActivity activity, int title) {
		ListView list = activity.listView;
		// The loop does not stop at a match, so every row with that title is clicked, and no match
		// clicks nothing.
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(activity.getString(title))) {
				row.performClick();
			}
		}
	}

	static void tapPreference(LocalSettingsActivity activity, String key) {
		// Pending main-looper work runs first, before the preference list is read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = activity.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			// List items are Preference objects matched on key; the click goes through
			// performItemClick with a freshly built row view.
			if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			}
		}
	}

	static void press(int button) {
		// Only the latest dialog is used; if none is shown, getLatestAlertDialog returns null and
		// this throws.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks a list entry; the preference's own dismiss is posted to a view that Robolectric never runs. */
	static void choose(int index) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void optionsRowsOpenSettingsAndAccount() throws Exception {
		OptionListActivity options = openOptions();
		Context c = options;
		// Rows must appear in exactly this order; the trailing comma comes from rows().
		assertEquals(c.getString(R.string.option_settings) + "," + c.getString(R.string.manage_account) + ","
				+ c.getString(R.string.option_check_update) + "," + c.getString(R.string.option_shop_logout) + ",",
				rows(options.listView));
		tapRow(options, R.string.option_settings);
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		tapRow(options, R.string.manage_account);
		// The account row asks for confirmation, and only the positive button leads on to
		// ManageAccountActivity.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void hiddenAccountLeavesOutTheAccountRow() throws Exception {
		// HideAccount in the home data is read when the app starts, sets hideAccount and drops the
		// account row.
		server.home.put("HideAccount", true);
		OptionListActivity options = openOptions();
		assertTrue(options.hideAccount);
		assertFalse(rows(options.listView).contains(options.getString(R.string.manage_account)));
	}

	@Test
	public void settingsStartStopTheCheckServiceAndStoreWhatThePushCodeReads() throws Exception {
		OptionListActivity options = openOptions();
		tapRow(options, R.string.option_settings);
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class,
				shadowOf(options).getNextStartedActivity()).setup().get();
		// The first tap switches background notification off and stops CheckNewService; the second
		// switches it back on and starts it, leaving true as asserted below.
		tapPreference(settings, "bgnotification");
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		tapPreference(settings, "bgnotification");
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
		tapPreference(settings, "interval");
		// Entry 1 of the interval list; creating the service later must schedule 3600000 ms, one
		// hour.
		choose(1);
		tapPreference(settings, "starttime");
		// Entries 8 and 22 store "8" and "22", as asserted below.
		choose(8);
		tapPreference(settings, "endtime");
		choose(22);
		tapPreference(settings, "vibrate");
		// The default preferences file is named after the package plus "_preferences".
		SharedPreferences prefs = settings.getSharedPreferences("cn.ralrotra.client2543412_preferences", 0);
		assertEquals("8", prefs.getString("starttime", ""));
		assertEquals("22", prefs.getString("endtime", ""));
		assertTrue(prefs.getBoolean("vibrate", false));
		assertTrue(prefs.getBoolean("bgnotification", false));
		// Creating the service schedules a repeating alarm from the stored interval.
		Robolectric.buildService(CheckNewService.class).create();
		AlarmManager alarms = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
		assertEquals(3600000, shadowOf(alarms).getNextScheduledAlarm().interval);
	}

	@Test
	public void updateCheckShowsDownloadUpToDateOrError() throws Exception {
		OptionListActivity options = openOptions();
		tapRow(options, R.string.option_check_update);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("2026-12-01"));
		// The positive button starts an activity whose data is the release's download link.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://127.0.0.1:18080/download/ralrotra-2.apk", shadowOf(options).getNextStartedActivity().getDataString());

		// Dropping this package's release means the next check finds nothing newer.
		for (StubServer.Area area : server.areas) {
			if (area instanceof OptionsArea) {
				((OptionsArea) area).releases.remove(options.getPackageName());
			}
		}
		tapRow(options, R.string.option_check_update);
		// Up to date is a toast, not a dialog; String.valueOf turns a missing toast into "null"
		// instead of throwing.
		waitFor(() -> "You have the latest version.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

		server.stop();
		tapRow(options, R.string.option_check_update);
		// ShadowAlertDialog is not reset here, so a new dialog is spotted by differing from the
		// earlier one.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		assertEquals(options.getString(R.string.network_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		server.start();
	}

	@Test
	public void shopLogoutEndsTheServerSessionAndTheApps() throws Exception {
		// A WsUser entry gives demo-login a shop session to end, and wsLoggedIn is the client's
		// matching flag.
		server.users.getJSONObject("demo-login").put("WsUser", new JSONObject());
		MyApplication.wsLoggedIn = true;
		OptionListActivity options = openOptions();
		tapRow(options, R.string.option_shop_logout);
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> options.isFinishing());
		assertFalse(server.users.getJSONObject("demo-login").has("WsUser"));
		assertFalse(MyApplication.wsLoggedIn);
		// A successful logout finishes with result code 10099 and closes its progress dialog.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());

		// WsUser is already gone, so a second logout is refused and shows logout_failed.
		tapRow(options, R.string.option_shop_logout);
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> options.getString(R.string.logout_failed).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

		// A logout that cannot reach the server says so and ends its progress too.
		ShadowToast.reset();
		// With the server down the request fails outright, taking a different path to the same
		// toast.
		server.stop();
		tapRow(options, R.string.option_shop_logout);
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> options.getString(R.string.logout_failed).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		server.start();
	}
}
