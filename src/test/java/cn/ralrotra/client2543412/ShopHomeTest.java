/*
 * Drives the shop home screen under Robolectric against the stub server: each test logs in with a
 * stored login, opens the shop page from the home group, then scrolls, searches, filters by
 * category, taps a card or refreshes, and checks what the list shows. Every helper reads the view
 * kept in the shop field, so openShop must run first. waitForList is the shared point of sync
 * after each load.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.time.Duration;

import cn.ralrotra.client2543412.view.WeShopShopHomeView;
import stubserver.ShopArea;
import stubserver.StubServer;
import unnamed.ShopRowPair;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest extends ServerTestCase {
	/**
	 * Set by openShop; list, page, searchFor and waitForList all read through it, so they need it
	 * set first.
	 */
	private WeShopShopHomeView shop;

	/** From the home screen, taps the shop group and waits for the first page. */
	private void openShop() throws Exception {
		AppTest.storeLogin("demo-login");
		main home = AppTest.start();
		tapGroup(home, "Shop");
		// The finger that opened the page leaves the screen in touch mode.
		new Instrumentation().setInTouchMode(true);
		// Robolectric only records the intent the home screen started, so the test builds the page
		// from it itself; the shop view is the first child of that page's content layout.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		shop = (WeShopShopHomeView) page.contentLayout.getChildAt(0);
		waitForList();
	}

	private ListView list() {
		return WeShopShopHomeView.getListView(shop);
	}

	private void waitForList() throws Exception {
		// Requiring an adapter as well keeps this from passing before the first page is set on the
		// list, while no dialog has been shown yet.
		waitFor(() -> !WeShopShopHomeView.getLoadingDialog(shop).isShowing() && list().getAdapter() != null);
	}

	private BaseActivity page() {
		return WeShopShopHomeView.getActivity(shop);
	}

	private void searchFor(String keywords) throws Exception {
		EditText box = WeShopShopHomeView.getSearchEdit(shop);
		touch(page(), box);
		box.setText(keywords);
		// Sends the search action as the keyboard would; the reload it starts is what waitForList
		// then waits out.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForList();
	}

	@Test
	public void browseShowsTwoCardsARowAndLoadsPagesUntilTheLast() throws Exception {
		openShop();
		assertEquals(10, list().getCount());
		assertTrue(texts(list()).startsWith("Red shirt\n¥6.25\nBlue shirt\n¥7.50\n"));
		// Counts are rows of two cards. Each step scrolls to the last row to load more and waits
		// for the count: 10 becomes 20, then 23 after a short page, and the third scroll leaves it
		// at 23.
		for (int rows : new int[] { 20, 23, 23 }) {
			list().setSelection(list().getCount() - 1);
			waitFor(() -> list().getCount() == rows && !WeShopShopHomeView.getLoadingDialog(shop).isShowing());
		}
		assertTrue(WeShopShopHomeView.getListView(shop).lastPage);
		// Once lastPage is set, a scroll to the end must start no further load, so no dialog is
		// showing after the looper runs.
		list().setSelection(list().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!WeShopShopHomeView.getLoadingDialog(shop).isShowing());
		// The last row has no right item, and its right card is hidden as INVISIBLE rather than
		// GONE.
		assertEquals(View.INVISIBLE, list().getChildAt(list().getChildCount() - 1).findViewById(R.id.right_card).getVisibility());
	}

	@Test
	public void searchShowsOnlyMatchingItemsAndABlankSearchShowsAll() throws Exception {
		openShop();
		searchFor("shoes");
		assertEquals(3, list().getCount());
		assertTrue(texts(list()).startsWith("Red shoes\n¥12.50\nBlue shoes\n¥13.75\n"));
		// The 3 rows hold 5 or 6 items, so a row's right item may be null and only items that are
		// present are checked.
		for (int i = 0; i < 3; i++) {
			ShopRowPair row = (ShopRowPair) list().getItemAtPosition(i);
			assertTrue(row.leftItem.title.endsWith(" shoes") && (row.rightItem == null || row.rightItem.title.endsWith(" shoes")));
		}
		// An empty search brings back the unfiltered first page of 10 rows.
		searchFor("");
		assertEquals(10, list().getCount());
	}

	@Test
	public void aTouchBesideABlankSearchBoxCollapsesItAndHidesTheKeyboard() throws Exception {
		openShop();
		EditText box = WeShopShopHomeView.getSearchEdit(shop);
		ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) page().getSystemService(Context.INPUT_METHOD_SERVICE));
		touch(page(), box);
		waitFor(() -> keyboard.isSoftInputVisible());
		// A lone space still counts as blank for the collapse.
		box.setText(" ");
		// The finger lands between the first row's two cards; once the box gives up focus, no view holds it.
		touch(page(), list());
		assertTrue(!box.isFocusable() && page().getCurrentFocus() == null && !keyboard.isSoftInputVisible());
		// WRAP_CONTENT is the collapsed width the box returns to.
		assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
	}

	@Test
	public void aCategoryFromThePopupFiltersTheItems() throws Exception {
		openShop();
		// The first child of the shop's top bar opens the category popup; the refresh button is
		// its second child.
		touch(page(), ((ViewGroup) shop.getChildAt(0)).getChildAt(0));
		Dialog popup = ShadowDialog.getLatestDialog();
		ExpandableListView categories = (ExpandableListView) ((ViewGroup) popup.getWindow()
				.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
		// Categories load after the popup shows, so the test waits for an adapter with rows before
		// looking one up.
		waitFor(() -> categories.getExpandableListAdapter() != null && categories.getChildCount() > 0);
		// Clothes is touched first; the Footwear row is looked up only after the idle below has
		// run that click.
		touch(popup, row(categories, "Clothes"));
		// A list's item click waits for the row's pressed state to show.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(popup, row(categories, "Footwear"));
		waitForList();
		assertTrue(!popup.isShowing());
		// 5 rows, with White sandals on the right of the fifth, so the filter leaves 10 items.
		assertEquals(5, list().getCount());
		assertTrue(texts(list()).startsWith("Red shoes\n¥12.50\nBlue shoes\n"));
		assertEquals("White sandals", ((ShopRowPair) list().getItemAtPosition(4)).rightItem.title);
	}

	@Test
	public void tappingACardOpensTheItemsDetail() throws Exception {
		openShop();
		BaseActivity page = page();
		// row finds the row holding that text; Green shirt is on its left card, the view that
		// opens that item.
		touch(page, row(list(), "Green shirt").findViewById(R.id.left_card));
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals("Green shirt", ((unnamed.ItemDetailResponse) shadowOf(page).getNextStartedActivity()
				.getSerializableExtra("WeShopItemInfo")).item.title);
	}

	@Test
	public void refreshReloadsAndAServerFailureShowsItsMessage() throws Exception {
		openShop();
		ShopArea area = null;
		// Picks the ShopArea among the server's areas; if there were none, area would stay null
		// and the next line would fail.
		for (StubServer.Area a : server.areas) {
			area = a instanceof ShopArea ? (ShopArea) a : area;
		}
		// Changing the stub's data in place makes the next load return the new title without
		// restarting the server.
		JSONObject first = area.data.getJSONArray("Shops").getJSONObject(0).getJSONArray("Items").getJSONObject(0);
		first.put("Title", "Gold shirt");
		View refresh = ((ViewGroup) shop.getChildAt(0)).getChildAt(1);
		touch(page(), refresh);
		waitFor(() -> texts(list()).startsWith("Gold shirt\n"));
		// Removing the login from the server's users makes the next refresh fail, and the app
		// shows the server's message in an alert.
		server.users.remove("demo-login");
		touch(page(), refresh);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Not logged in", shadowOf(dialog).getMessage().toString());
		touch(dialog, dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(!dialog.isShowing());
	}
}
