/*
 * Tests the shop account flow against the stub server: logging in with a phone code, the orders
 * and coupons shortcuts, the user centre with its counts and actions, the personal home page and
 * the order-complete page. Before each test, loggedOutOfTheShop clears the static shop login in
 * MyApplication. Pages are opened from the home screen with tapGroup, and each started intent is
 * followed by building a BaseActivity from it with next. phoneLogin chains these steps: it opens
 * the login page, asks for a code, reads the code the stub recorded for the phone, and logs in
 * with it.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2543412.view.WeShopLoginView;
import cn.ralrotra.client2543412.view.WeShopUserInfoView;
import stubserver.StubServer;
import stubserver.WsUserArea;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class WeShopUserTest extends ServerTestCase {
	/**
	 * The stub server's account for Alice has this number; 13900000000, used below, has none.
	 */
	private static final String PHONE = "13800000002";

	/**
	 * The shop login lives in static fields, so each test clears them before it starts.
	 */
	@Before
	public void loggedOutOfTheShop() {
		MyApplication.userInfo = null;
		MyApplication.orderSourceId = "";
		MyApplication.couponSourceId = "";
		MyApplication.wsLoggedIn = false;
		// The send-code countdown takes a minute: it gets a thread of its own.
		ShadowPausedAsyncTask.overrideExecutor(r -> {
			Thread t = new Thread(r);
			t.setDaemon(true);
			t.start();
		});
	}

	private WsUserArea area() {
		for (StubServer.Area a : server.areas) {
			if (a instanceof WsUserArea) {
				return (WsUserArea) a;
			}
		}
		// Fails the test when the server has no WsUserArea.
		throw new AssertionError();
	}

	/** Starts the app logged in and taps the home group with the title. */
	private static main tapGroup(String title) throws Exception {
		AppTest.storeLogin("demo-login");
		main home = AppTest.start();
		// This call goes to the inherited two-argument tapGroup, not to itself.
		tapGroup(home, title);
		return home;
	}

	/** The page that the activity starts next. */
	private static BaseActivity next(Activity from) throws Exception {
		// Waits for the started intent and then consumes it with getNextStartedActivity, so a
		// later peek sees only the intent that comes after it.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/**
	 * Depth-first search for the first Button whose text equals the given text exactly; returns
	 * null when none matches.
	 */
	private static Button button(View root, String text) {
		if (root instanceof Button && ((Button) root).getText().toString().equals(text)) {
			return (Button) root;
		}
		// The loop condition also checks that root is a ViewGroup, so a leaf view ends the search
		// without a failed cast.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			Button found = button(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void send(WeShopLoginView login, String phone) {
		WeShopLoginView.getPhoneEdit(login).setText(phone);
		// performClick skips touch handling; the request goes out in the background, so callers
		// wait on the stub's codes map instead of on the click.
		WeShopLoginView.getSendCodeButton(login).performClick();
	}

	private static void logIn(BaseActivity page, String code, String toast) throws Exception {
		WeShopLoginView.getCodeEdit((WeShopLoginView) page.contentLayout.getChildAt(0)).setText(code);
		button(page.contentLayout, "Log in").performClick();
		// The toast text is how success and each kind of failure are told apart. String.valueOf
		// turns a missing toast into a text that matches none of them, so the wait keeps going.
		waitFor(() -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	/** Logs in to the shop on the login page with the code that the server sent. */
	private BaseActivity phoneLogin() throws Exception {
		BaseActivity page = next(tapGroup("Shop login"));
		send((WeShopLoginView) page.contentLayout.getChildAt(0), PHONE);
		// The test reads the code the server recorded for the phone rather than a message sent to
		// it.
		waitFor(() -> area().codes.containsKey(PHONE));
		logIn(page, area().codes.get(PHONE), "Welcome, Alice.");
		return page;
	}

	@Test
	public void phoneCodeLoginChecksThePhoneSendsACodeAndAcceptsOnlyThatCode() throws Exception {
		BaseActivity page = next(tapGroup("Shop login"));
		WeShopLoginView login = (WeShopLoginView) page.contentLayout.getChildAt(0);
		// Both shortcuts need a shop login: each must show the same toast and start no page.
		for (String shortcut : new String[] { "My orders", "My coupons" }) {
			// Resetting first makes the check see the toast from this touch, not one left from
			// before.
			ShadowToast.reset();
			touch(page, button(login, shortcut));
			assertEquals("Please log in first.", ShadowToast.getTextOfLatestToast());
		}
		assertNull(shadowOf(page).peekNextStartedActivity());
		// With no server the login says so, and the page stays.
		server.stop();
		logIn(page, "123456", "Network error. Please check your connection.");
		assertFalse(page.isFinishing());
		// A new server for the remaining steps.
		server = new StubServer().start();
		// Seven digits is turned down at once, with no wait for the server.
		send(login, "1380000");
		assertEquals("Please enter a valid 11-digit phone number.", ShadowToast.getTextOfLatestToast());
		send(login, "13900000000");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No shop account has this phone number.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// A number with no account gets no code recorded.
		assertTrue(area().codes.isEmpty());
		send(login, PHONE);
		waitFor(() -> area().codes.containsKey(PHONE));
		Button sendButton = WeShopLoginView.getSendCodeButton(login);
		// While the countdown runs, the button shows the seconds left and is disabled, so no
		// second code can be asked for.
		waitFor(() -> sendButton.getText().toString().matches("Resend \\(\\d+s\\)"));
		assertFalse(sendButton.isEnabled());
		// Appending a digit makes the code wrong; the failed login must neither finish the page
		// nor bind the phone to the demo login.
		logIn(page, area().codes.get(PHONE) + "1", "The code is wrong.");
		assertFalse(page.isFinishing());
		assertFalse(server.users.getJSONObject("demo-login").has("WsUser"));
		logIn(page, area().codes.get(PHONE), "Welcome, Alice.");
		// The right code binds the phone under WsUser on the server and fills in the static login
		// fields checked below.
		assertTrue(page.isFinishing());
		assertEquals(PHONE, server.users.getJSONObject("demo-login").getString("WsUser"));
		assertEquals("Alice", MyApplication.userInfo.name);
		assertTrue(MyApplication.wsLoggedIn);
		assertEquals("orders-2", MyApplication.orderSourceId);
	}

	@Test
	public void myOrdersAndMyCouponsOpenTheLoggedInUsersPagesAndBackReturns() throws Exception {
		// Once logged in, the shortcuts open pages instead of showing the toast.
		phoneLogin();
		BaseActivity page = next(tapGroup("Shop login"));
		touch(page, button(page.contentLayout, "My orders"));
		BaseActivity orders = next(page);
		assertEquals("Alice's orders\n", texts(orders.findViewById(R.id.header_title)));
		assertTrue(DetailPagesTest.html(((ViewGroup) orders.contentLayout.getChildAt(0)).getChildAt(0)).contains("4 orders: 1 to pay"));
		// A full key press, down then up, must finish only the orders page and leave the login
		// page open.
		orders.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		orders.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(orders.isFinishing());
		assertFalse(page.isFinishing());
		touch(page, button(page.contentLayout, "My coupons"));
		BaseActivity coupons = next(page);
		assertEquals("Alice's coupons\n", texts(coupons.findViewById(R.id.header_title)));
		assertTrue(DetailPagesTest.html(((ViewGroup) coupons.contentLayout.getChildAt(0)).getChildAt(0)).contains("A 5.00 coupon"));
	}

	@Test
	public void userCentreShowsAvatarBadgesAndShopAndOpensTheirActions() throws Exception {
		phoneLogin();
		BaseActivity page = next(tapGroup("My account"));
		WeShopUserInfoView centre = (WeShopUserInfoView) page.contentLayout.getChildAt(0);
		waitFor(() -> WeShopUserInfoView.getLoadingView(centre).getVisibility() == View.GONE
				&& WeShopUserInfoView.getShopPanel(centre).getVisibility() == View.VISIBLE
				&& WeShopUserInfoView.getUserImageView(centre).getDrawable() != null);
		// Five count views give only three lines, so two of them add no text.
		assertEquals("1\n2\n1\n", texts(WeShopUserInfoView.getFirstCountView(centre)) + texts(WeShopUserInfoView.getSecondCountView(centre))
				+ texts(WeShopUserInfoView.getThirdCountView(centre)) + texts(WeShopUserInfoView.getFourthCountView(centre))
				+ texts(WeShopUserInfoView.getFifthCountView(centre)));
		assertEquals("Alice's corner\nOpen my shop\nOrders to ship\nMy home page\nMessages\nRefund requests\nFriends\n",
				texts(WeShopUserInfoView.getShopPanel(centre)));
		button(centre, "Open my shop").performClick();
		ActionItem shop = (ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(200010, shop.type);
		assertEquals("ShopID=1", shop.actionParam);
		button(centre, "My home page").performClick();
		assertTrue(texts(next(page).contentLayout).startsWith("Alice\nI sell shirts and teapots.\n"));
		button(centre, "Refund requests").performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals("FilterType=5", ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
		// A status opens all orders; back from them, the counts load again.
		button(centre, "To ship").performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		// Peeked rather than consumed, because receiveResult needs this same intent to route the
		// result back; next then consumes it.
		Intent orders = shadowOf(page).peekNextStartedActivity();
		assertTrue(texts(next(page).contentLayout).startsWith("Red shirt\nTo pay\n6.25\n"));
		// The stub drops the first order, the only one to pay, and the reloaded counts must then
		// hide the first count view.
		area().data.getJSONArray("Users").getJSONObject(0).getJSONArray("Orders").remove(0);
		shadowOf(page).receiveResult(orders, Activity.RESULT_OK, null);
		waitFor(() -> WeShopUserInfoView.getFirstCountView(centre).getVisibility() == View.GONE);
	}

	@Test
	public void personalCentreShowsTheUsersHomePageOnceLoggedIn() throws Exception {
		// Without a shop login this group answers with an alert, not a page.
		tapGroup("My home page");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Please log in to the shop first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		phoneLogin();
		BaseActivity page = next(tapGroup("My home page"));
		// Header and content are checked as one string, so the order of the posts is checked too.
		assertEquals("My home page\nAlice\nI sell shirts and teapots.\nNew teapots are in.\nSummer sale on shirts.\nThank you for 100 orders!\n",
				texts(page.findViewById(R.id.header_title)) + texts(page.contentLayout));
	}

	@Test
	public void orderFinishedPageOpensOrdersTheSellerChatAndHome() throws Exception {
		phoneLogin();
		BaseActivity page = next(tapGroup("Order complete"));
		button(page.contentLayout, "View my orders").performClick();
		BaseActivity orders = next(page);
		assertEquals("Red shirt\nTo pay\n6.25\nBlue teapot\nTo ship\n20.00\nGreen shoes\nTo ship\n15.00\nWhite shirt\nTo review\n11.25\n",
				texts(orders.contentLayout));
		// Each button is clicked on the same finished page; the previous intent was already
		// consumed by next.
		button(page.contentLayout, "Contact the seller").performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals("&toUID=3", ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
		button(page.contentLayout, "Home").performClick();
		Intent home = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP with SINGLE_TOP brings back the running home activity and drops the pages
		// above it rather than starting a second one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		page.finish();
		// Finishing returns result code 1 to the page that opened this one.
		assertEquals(1, shadowOf(page).getResultCode());
	}
}
