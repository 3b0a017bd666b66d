/*
 * Robolectric tests of the shop's cart against the CartArea of the ServerTestCase server. They
 * cover the cart badge on an item page, the cart and order pages, choosing another receiver, and
 * the payment screens with the payment SDK's PayTask. The tests edit the CartArea data directly
 * under the "demo-login" user to change what the server answers. Helpers chain: tapGroup opens
 * home and taps a group, next builds the screen that was started, and openCart and openOrder build
 * on them.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;
import stubserver.CartArea;
import stubserver.StubServer;
import unnamed.PayResultHandler;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends ServerTestCase {

	/** The home screen with the stored demo login, and a tap on the group of that title. */
	private static main tapGroup(String title) throws Exception {
		AppTest.storeLogin("demo-login");
		main home = AppTest.start();
		tapGroup(home, title);
		return home;
	}

	/** The activity that the activity started next, once started (its request taken as well). */
	private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Also takes the intent off the for-result queue, so later peeks at that queue see only
		// newer requests.
		shadowOf(from).getNextStartedActivityForResult();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The cart, opened from its home row. */
	private static BaseActivity openCart() throws Exception {
		return next(tapGroup("Cart"), BaseActivity.class);
	}

	/** The order of the whole cart, checked out from the cart. */
	private static BaseActivity openOrder() throws Exception {
		BaseActivity cart = openCart();
		ItemDetailTest.find(cart.contentLayout, "Check out").performClick();
		return next(cart, BaseActivity.class);
	}

	private CartArea area() {
		for (StubServer.Area a : server.areas) {
			if (a instanceof CartArea) {
				return (CartArea) a;
			}
		}
		// Null when the server has no CartArea.
		return null;
	}

	@Test
	public void anItemsCartBadgeShowsTheServersCountOnTheFirstShowAndWhenTheUserComesBack() throws Exception {
		BaseActivity shop = next(tapGroup("Shop"), BaseActivity.class);
		// The item list is the second child of the first content view.
		ListView list = (ListView) ((ViewGroup) shop.contentLayout.getChildAt(0)).getChildAt(1);
		waitFor(() -> list.getChildCount() > 0);
		list.getChildAt(0).findViewById(R.id.left_card).performClick();
		waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
		ActivityController<BaseActivity> item = Robolectric.buildActivity(BaseActivity.class, shadowOf(shop).getNextStartedActivity()).setup();
		WeShopDetailPageView page = (WeShopDetailPageView) item.get().contentLayout.getChildAt(0);
		waitFor(() -> WeShopDetailPageView.getCartCountView(page).getVisibility() == View.VISIBLE);
		// The server counts 3 items for demo-login at first.
		assertEquals("3", WeShopDetailPageView.getCartCountView(page).getText().toString());
		area().data.getJSONObject("Carts").getJSONArray("demo-login").put(new JSONObject().put("ItemID", 2).put("Count", 4));
		// Cycling through pause, stop, restart and resume brings the item page back. It then asks
		// the server again: 3 + 4 = 7, and the app-wide cartCount follows.
		item.pause().stop().restart().start().resume();
		waitFor(() -> "7".equals(WeShopDetailPageView.getCartCountView(page).getText().toString()));
		assertEquals(7, MyApplication.cartCount);
		area().data.getJSONObject("Carts").put("demo-login", new org.json.JSONArray());
		item.pause().stop().restart().start().resume();
		// An empty cart hides the badge instead of showing 0.
		waitFor(() -> WeShopDetailPageView.getCartCountView(page).getVisibility() == View.GONE);
	}

	@Test
	public void theCartShowsTheServersRowsAndChecksThemOut() throws Exception {
		BaseActivity cart = openCart();
		assertEquals("My cart", ((android.widget.TextView) cart.findViewById(R.id.header_title)).getText().toString());
		// Total: 2 × 6.25 + 1 × 12.50 = 25.00.
		assertEquals("Red shirt × 2  ¥6.25\nRed shoes × 1  ¥12.50\nTotal: ¥25.00\nCheck out\n", texts(cart.contentLayout));
		ItemDetailTest.find(cart.contentLayout, "Check out").performClick();
		assertTrue(texts(next(cart, BaseActivity.class).contentLayout).endsWith("Total: ¥25.00\nPay now\n"));
		area().data.getJSONObject("Carts").put("demo-login", new org.json.JSONArray());
		// A cart reopened after the server empties it shows only the empty message.
		assertEquals("Your cart is empty.\n", texts(openCart().contentLayout));
	}

	@Test
	public void theOrderShowsTheCartAndReceiverAndAnotherReceiverIsShownAndSaved() throws Exception {
		BaseActivity order = openOrder();
		assertEquals("Receiver: Li Lei  13800000001\n1 Park Road, Shanghai\nRed shirt × 2  ¥6.25\nRed shoes × 1  ¥12.50\n"
				+ "Total: ¥25.00\nPay now\n", texts(order.contentLayout));
		ItemDetailTest.find(order.contentLayout, "1 Park Road, Shanghai").performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult opened = shadowOf(order).getNextStartedActivityForResult();
		BaseActivity receivers = Robolectric.buildActivity(BaseActivity.class, opened.intent).setup().get();
		ListView list = (ListView) receivers.contentLayout.getChildAt(0);
		// Row 1 is the second receiver. Choosing it finishes the list with result 10002 and the
		// chosen receiver.
		shadowOf(list).performItemClick(1);
		assertTrue(receivers.isFinishing());
		assertEquals(10002, shadowOf(receivers).getResultCode());
		shadowOf(order).receiveResult(opened.intent, 10002, shadowOf(receivers).getResultIntent());
		assertTrue(texts(order.contentLayout).startsWith("Receiver: Han Meimei  021-5550100\n8 River Street, Beijing\n"));
		JSONObject saved = area().data.getJSONArray("Orders").getJSONObject(0);
		// The order saves the new receiver id (2) on the server in the background, so the test
		// waits for it.
		waitFor(() -> saved.getInt("ReceiverID") == 2);
	}

	@Test
	public void payingAnswersUnpaidAndOkClosesThePaymentUnlessTheTestSaysPaid() throws Exception {
		BaseActivity order = openOrder();
		touch(order, ItemDetailTest.find(order.contentLayout, "Pay now"));
		WeShopPayActivity pay = next(order, WeShopPayActivity.class);
		// The payment screen gets the order's TID 1 and toUID 4 as extras.
		assertEquals(1, pay.getIntent().getLongExtra("TID", 0));
		assertEquals(4, pay.getIntent().getLongExtra("toUID", 0));
		touch(pay, ((ListView) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0));
		Intent paying = shadowOf(pay).getNextStartedActivityForResult().intent;
		PaylistActivity unpaid = Robolectric.buildActivity(PaylistActivity.class, paying).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog said = ShadowAlertDialog.getLatestAlertDialog();
		// By default PayTask answers unpaid, shown as a cancelled payment.
		assertEquals("Payment was cancelled.", shadowOf(said).getMessage().toString());
		assertTrue(!unpaid.isFinishing());
		touch(said, said.getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(unpaid.isFinishing() && !said.isShowing());
		// OK on the unpaid answer closes the screen with 60235, the same code a paid answer gives.
		assertEquals(60235, shadowOf(unpaid).getResultCode());
		try {
			// answerPaid is static, so the finally block resets it and other tests see unpaid
			// again.
			PayTask.answerPaid(true);
			PaylistActivity paid = Robolectric.buildActivity(PaylistActivity.class, paying).setup().get();
			waitFor(() -> paid.isFinishing());
			assertEquals(60235, shadowOf(paid).getResultCode());
			shadowOf(pay).receiveResult(paying, 60235, null);
			// The payment screen passes 60235 on and finishes.
			assertTrue(pay.isFinishing());
			assertEquals(60235, shadowOf(pay).getResultCode());
		} finally {
			PayTask.answerPaid(false);
		}
	}

	@Test
	public void aPaidAnswerForAnotherOrderIsNotTakenAsPaid() throws Exception {
		BaseActivity order = openOrder();
		ItemDetailTest.find(order.contentLayout, "Pay now").performClick();
		WeShopPayActivity pay = next(order, WeShopPayActivity.class);
		shadowOf((ListView) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(0);
		PaylistActivity paying = Robolectric.buildActivity(PaylistActivity.class, shadowOf(pay).getNextStartedActivityForResult().intent).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// A paid answer naming TID 2 while order 1 is paying fails the check. The dialog says so,
		// and the screen stays open.
		new PayResultHandler(paying).handleMessage(Message.obtain(null, 1, "resultStatus={9000};memo={};result={TID=2&toUID=4&PayType=alipay}"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(paying.getString(R.string.pay_check_failed), shadowOf(dialog).getMessage().toString());
		assertTrue(!paying.isFinishing());
	}
}
