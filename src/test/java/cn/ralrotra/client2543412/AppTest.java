/*
 * Robolectric tests of the main screen against the ServerTestCase server. They cover automatic
 * registration on first start, the register-or-login dialog when RegisterAuto is empty, resuming a
 * stored login, and retrying after the server was down. They also cover the home's ad icon,
 * back-to-exit, and a group page's tabs and menu. start and storeLogin are static so other tests
 * reuse them. start returns only once the group list has rows.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2543412.component.AlertDialogActivity;
import cn.ralrotra.client2543412.view.ModulePageView;
import unnamed.ListItemView;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends ServerTestCase {

	static main start() throws Exception {
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> ((ListView) activity.findViewById(R.id.group_list)).getCount() > 0);
		return activity;
	}

	static void storeLogin(String login) {
		// commit writes at once, so a main activity built next reads the login.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", login).commit();
	}

	@Test
	public void firstStartRegistersItselfAndShowsTheGroups() throws Exception {
		int users = server.users.length();
		main activity = start();
		// With no stored login, the app registers exactly one new user and stores its login
		// string.
		assertEquals(users + 1, server.users.length());
		String login = activity.getSharedPreferences("login", 0).getString("loginstr", "");
		assertTrue(server.users.has(login));
		ListView groups = (ListView) activity.findViewById(R.id.group_list);
		assertEquals("Company news", groups.getItemAtPosition(0).toString());
		// The group list has one row per group in the home's "Groups" array.
		assertEquals(server.home.getJSONArray("Groups").length(), groups.getCount());
	}

	/** A build whose RegisterAuto is empty. */
	public static class ManualRegMain extends main {
		@Override
		public Resources getResources() {
			// Wraps the real resources; only RegisterAuto is answered with an empty string.
			return new Resources(super.getResources().getAssets(), super.getResources().getDisplayMetrics(),
					super.getResources().getConfiguration()) {
				@Override
				public String getString(int id) {
					return id == R.string.RegisterAuto ? "" : super.getString(id);
				}
			};
		}
	}

	@Test
	public void firstStartWithoutAutoRegisterAsksToLogInOrRegister() throws Exception {
		int users = server.users.length();
		Robolectric.buildActivity(ManualRegMain.class).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Login),
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// Asking the user registers nobody.
		assertEquals(users, server.users.length());
	}

	@Test
	public void storedLoginResumesTheSession() throws Exception {
		storeLogin("demo-login");
		int users = server.users.length();
		main activity = start();
		assertEquals(users, server.users.length());
		assertTrue(main.loggedIn);
		assertTrue(texts(activity.getWindow().getDecorView()).contains("Products"));
	}

	@Test
	public void serverDownShowsTheErrorAndRetryLoadsTheHome() throws Exception {
		storeLogin("demo-login");
		// The server stops before main is built, so the first load fails and shows the error
		// dialog. It restarts before the retry button is clicked.
		server.stop();
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		server.start();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> ((ListView) activity.findViewById(R.id.group_list)).getCount() > 0);
	}

	@Test
	public void theHomesAdIconShowsOverTheLoadingViewAndATapRunsItsAction() throws Exception {
		// A home config with Mode 0, an ad icon and one type-2 action titled "Spring fair".
		server.home.put("Config", new JSONObject().put("Mode", 0).put("IconUrl", "/web/adv.png").put("Actions",
				new JSONArray().put(new JSONObject().put("Type", 2).put("Title", "Spring fair").put("ActionID", 1))));
		storeLogin("demo-login");
		main activity = start();
		ImageView icon = (ImageView) activity.findViewById(R.id.splash_icon);
		waitFor(() -> icon.getDrawable() != null);
		View loading = activity.findViewById(R.id.loading);
		// The loading view stays visible under the icon until the touch, which hides it and starts
		// the action's screen.
		assertEquals(View.VISIBLE, loading.getVisibility());
		touch(activity, icon);
		assertEquals(View.GONE, loading.getVisibility());
		assertEquals("Spring fair", DetailPagesTest.title(DetailPagesTest.follow(activity).getIntent()));
	}

	@Test
	public void backAsksToExitAndYesEndsTheApp() throws Exception {
		storeLogin("demo-login");
		main activity = start();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Main asks for confirmation through an AlertDialogActivity started for a result.
		Intent confirm = shadowOf(activity).getNextStartedActivityForResult().intent;
		AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, confirm).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(0x7f0700bf), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> alert.isFinishing());
		// Yes finishes the dialog screen with result 1. Delivering that to main makes main finish.
		assertEquals(1, shadowOf(alert).getResultCode());
		shadowOf(activity).receiveResult(confirm, 1, null);
		waitFor(() -> activity.isFinishing());
	}

	@Test
	public void aGroupsPageOffersItsOtherActionsAsTabsAndInTheMenu() throws Exception {
		storeLogin("demo-login");
		main activity = start();
		((ListView) activity.findViewById(R.id.group_list)).performItemClick(null, 1, 1);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		LinearLayout tabs = (LinearLayout) page.findViewById(R.id.tabs);
		assertEquals(2, tabs.getChildCount());
		// A click on the overlay hides it.
		page.overlayView.performClick();
		assertEquals(View.GONE, page.overlayView.getVisibility());
		page.findViewById(R.id.header_menu).performClick();
		assertTrue(page.menu.isOpened());
		((ListItemView) tabs.getChildAt(1)).itemView.performClick();
		// Choosing a tab also closes the open menu.
		assertFalse(page.menu.isOpened());
		// Waits until the content holds one ModulePageView whose page HTML contains "Call us".
		waitFor(() -> page.contentLayout.getChildCount() == 1 && page.contentLayout.getChildAt(0) instanceof ModulePageView
				&& ModulePageView.getPageData((ModulePageView) page.contentLayout.getChildAt(0)).html.contains("Call us"));
	}
}
