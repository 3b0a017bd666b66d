/*
 * Robolectric tests of the account flows against the server that ServerTestCase provides:
 * registering or logging in on first start, user info and logout, and changing the name or
 * password from account management. The static helpers chain together. firstStart answers the
 * register-or-login dialog, next builds whatever screen was started, submit fills fields and
 * clicks a button, and returnToMain hands the result back to main and waits for the home groups.
 * Before each test the home menu gets a single account row under build code 26. After each test
 * the static build code is reset.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTestCase {

	@Before
	public void accountRow() throws Exception {
		// A build whose home rows are all actions, with the account entry (type 260) first.
		MyApplication.buildCode = 26;
		// Replaces the whole "Menu" array, so the account row is child 0 of menu_list, which
		// openAccount clicks.
		server.home.put("Menu", new JSONArray().put(new JSONObject().put("Type", 260).put("Title", "Account")
				.put("IconUrl", "/img/32x32/news.png")));
	}

	@After
	public void resetBuild() {
		// buildCode is a static field, so without this reset later tests in the same run would
		// still see 26.
		MyApplication.buildCode = 0;
	}

	/** The first start without a stored login: the register-or-login dialog's button. */
	static main firstStart(int button) throws Exception {
		// ManualRegMain's RegisterAuto is empty, so the first start asks the user instead of
		// registering on its own.
		main activity = Robolectric.buildActivity(AppTest.ManualRegMain.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		return activity;
	}

	/**
	 * Checks that the started intent targets the expected class and carries isExtends=true. It
	 * then builds that screen from the same intent so the screen sees its extras.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("isExtends", false));
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Types the texts into the fields (id, text, ...) and clicks the button. */
	static void submit(Activity activity, int button, Object... fields) {
		// Fields come in id/text pairs, so i steps by two. An odd count throws
		// ArrayIndexOutOfBoundsException on the last id.
		for (int i = 0; i < fields.length; i += 2) {
			((EditText) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
		}
		activity.findViewById(button).performClick();
	}

	static void returnToMain(main activity, Activity screen) throws Exception {
		waitFor(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// main started the screen for a result. Delivering RESULT_OK here is what makes main load
		// the home, which is then awaited through the group list.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		waitFor(() -> ((ListView) activity.findViewById(R.id.group_list)).getCount() > 0);
	}

	static main register(String name, String password) throws Exception {
		main activity = firstStart(AlertDialog.BUTTON_NEGATIVE);
		RegActivity reg = next(activity, RegActivity.class);
		submit(reg, R.id.registbtn, R.id.edit_name, name, R.id.edit_password, password);
		returnToMain(activity, reg);
		return activity;
	}

	/** The home's account row (type 260) opens account management. */
	static ManageAccountActivity openAccount(main activity) throws Exception {
		((ListView) activity.findViewById(R.id.menu_list)).getChildAt(0).performClick();
		return next(activity, ManageAccountActivity.class);
	}

	static <T extends Activity> T row(ManageAccountActivity manage, int position, Class<T> type) throws Exception {
		manage.listView.performItemClick(manage.listView.getChildAt(position), position, position);
		return next(manage, type);
	}

	JSONObject user(main activity) throws Exception {
		// Server users are keyed by the login string the app stored.
		return server.users.getJSONObject(activity.getSharedPreferences("login", 0).getString("loginstr", ""));
	}

	@Test
	public void registerFromTheFirstStartStoresTheUserAndLoadsTheHome() throws Exception {
		// Counting first lets the test check that exactly one user was added.
		int users = server.users.length();
		main activity = register("alice", "secret");
		assertEquals(users + 1, server.users.length());
		assertEquals("secret", user(activity).getString("PassWord"));
		assertEquals("alice", activity.getSharedPreferences("login", 0).getString("username", ""));
		assertTrue(texts(activity.getWindow().getDecorView()).contains("Products"));
	}

	@Test
	public void logInChecksTheFieldsShowsTheRefusalAndLoadsTheHome() throws Exception {
		main activity = firstStart(AlertDialog.BUTTON_POSITIVE);
		LoginActivity login = next(activity, LoginActivity.class);
		AlertDialog start = ShadowAlertDialog.getLatestAlertDialog();
		// A blank password: the test expects no new dialog, so the app refuses it before any
		// request.
		submit(login, R.id.login_submit, R.id.login_account, "demo", R.id.login_password, " ");
		// Waits long enough for any dialog a request could raise to appear, so assertSame proves
		// none did.
		Thread.sleep(300);
		waitFor(() -> true);
		assertSame(start, ShadowAlertDialog.getLatestAlertDialog());
		// Only the password changes; the account field keeps "demo".
		submit(login, R.id.login_submit, R.id.login_password, "wrong");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != start);
		assertEquals("Wrong user name or password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(login.isFinishing());
		submit(login, R.id.login_submit, R.id.login_password, "demo123");
		returnToMain(activity, login);
		// The login string the server issues for the demo account.
		assertEquals("demo-login", activity.getSharedPreferences("login", 0).getString("loginstr", ""));
	}

	@Test
	public void userInfoShowsTheNameAndLogOutClearsTheLogin() throws Exception {
		main activity = register("bob", "pw");
		UserInfoActivity info = row(openAccount(activity), 3, UserInfoActivity.class);
		assertTrue(texts(info.getWindow().getDecorView()).contains("bob"));
		info.findViewById(R.id.logout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(info::isFinishing);
		// Logout finishes with result code 1, which differs from RESULT_OK (-1).
		assertEquals(1, shadowOf(info).getResultCode());
		// The default "x" shows the key was written as empty rather than left missing.
		assertEquals("", info.getSharedPreferences("login", 0).getString("loginstr", "x"));
		assertEquals("", AppConfig.loginStr);
	}

	@Test
	public void manageAccountRowsOpenTheirScreens() throws Exception {
		ManageAccountActivity manage = openAccount(register("carl", "pw"));
		// Row order: 0 change name, 1 change password, 2 log in, 3 user info.
		row(manage, 0, ChangeUsernameActivity.class);
		row(manage, 1, ChangePasswordActivity.class);
		row(manage, 2, LoginActivity.class);
		row(manage, 3, UserInfoActivity.class);
	}

	@Test
	public void changedPasswordLogsIn() throws Exception {
		main activity = register("dora", "old");
		ManageAccountActivity manage = openAccount(activity);
		ChangePasswordActivity change = row(manage, 1, ChangePasswordActivity.class);
		submit(change, R.id.change_password_submit, R.id.old_password, "old", R.id.new_password, "new");
		waitFor(change::isFinishing);
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
		assertEquals("new", user(activity).getString("PassWord"));
		// The manage screen is still open, so its log-in row can be used after the change.
		LoginActivity login = row(manage, 2, LoginActivity.class);
		submit(login, R.id.login_submit, R.id.login_account, "dora", R.id.login_password, "new");
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
	}

	@Test
	public void changedNameIsStoredOnTheServerAndTheApp() throws Exception {
		main activity = register("eve", "pw");
		ChangeUsernameActivity change = row(openAccount(activity), 0, ChangeUsernameActivity.class);
		submit(change, R.id.change_username_submit, R.id.username_password, "pw", R.id.new_username, "eva");
		waitFor(change::isFinishing);
		assertEquals("eva", user(activity).getString("UserName"));
		assertEquals("eva", activity.getSharedPreferences("login", 0).getString("username", ""));
	}

	@Test
	public void serverRefusesTakenNamesAndWrongPasswords() throws Exception {
		main activity = register("finn", "pw");
		int users = server.users.length();
		ManageAccountActivity manage = openAccount(activity);
		ChangeUsernameActivity name = row(manage, 0, ChangeUsernameActivity.class);
		submit(name, R.id.change_username_submit, R.id.username_password, "pw", R.id.new_username, "demo");
		// "demo" already belongs to another user.
		waitFor(() -> "The user name is taken".equals(ShadowToast.getTextOfLatestToast()));
		submit(name, R.id.change_username_submit, R.id.username_password, "bad", R.id.new_username, "finn2");
		waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
		ChangePasswordActivity password = row(manage, 1, ChangePasswordActivity.class);
		// Clears the toast from the name screen, which reads the same "Wrong password" and would
		// otherwise satisfy the next wait at once.
		ShadowToast.reset();
		submit(password, R.id.change_password_submit, R.id.old_password, "bad", R.id.new_password, "new");
		waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(name.isFinishing() || password.isFinishing());
		assertEquals("finn", user(activity).getString("UserName"));
		assertEquals("pw", user(activity).getString("PassWord"));
		// Neither refusal created or removed a user.
		assertEquals(users, server.users.length());
	}
}
