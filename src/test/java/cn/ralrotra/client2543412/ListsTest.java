/*
 * Robolectric tests for the list and grid content pages: paging while scrolling, tab switching,
 * drilling into sections, the user's favourites and the dialogs shown on failure or refusal. open
 * stores the demo login, taps a home group and builds the started page. The helpers lay out the
 * window at a fixed size, drag a grid to its end, tap views made by an adapter and take the next
 * started intent. Tests change the stub server's areas, or stop and replace it, to bring about
 * each case.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2543412.view.CListGalleryView;
import cn.ralrotra.client2543412.view.CListGridImgTxtView;
import cn.ralrotra.client2543412.view.CListGridView;
import cn.ralrotra.client2543412.view.CListView;
import stubserver.DetailArea;
import stubserver.ListsArea;
import stubserver.StubServer;
import unnamed.ContentItem2;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends ServerTestCase {

	/** From the home screen (as the demo user), taps the group; the page it opens. */
	static BaseActivity open(String title) throws Exception {
		AppTest.storeLogin("demo-login");
		main home = AppTest.start();
		tapGroup(home, title);
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	static void layout(BaseActivity page) {
		View decor = page.getWindow().getDecorView();
		// EXACTLY specs give the window a definite 360×640 size, so a list can work out which rows
		// it shows.
		decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 360, 640);
	}

	/** Drags the grid up from its bottom as far as it goes, then back by some pixels. */
	static void dragToEnd(BaseActivity page, GridView grid, float back) {
		Rect shown = new Rect();
		grid.getGlobalVisibleRect(shown);
		// The drag starts 10 pixels above the grid's visible bottom edge and moves 3000 pixels
		// upward.
		drag(page, shown.centerX(), shown.bottom - 10, -3000, back);
	}

	/** Taps the view that the adapter makes for the position (its title, for a tab). */
	static void tap(AdapterView list, int position, boolean tab) {
		// A fresh cell made with no convertView; performClick fires the cell's own click listener,
		// not the AdapterView's item-click listener.
		View cell = list.getAdapter().getView(position, null, list);
		(tab ? cell.findViewById(R.id.title) : cell).performClick();
	}

	static Intent opened(BaseActivity page) throws Exception {
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void contentGridPagesSwitchesTabsDrillsDownAndOpensAnItem() throws Exception {
		BaseActivity page = open("Product grid");
		CListGridView view = (CListGridView) page.contentLayout.getChildAt(0);
		GridView grid = CListGridView.getGridView(view);
		waitFor(() -> grid.getAdapter() != null);
		// The first page holds 20 items.
		assertEquals(20, grid.getAdapter().getCount());
		// A finger drags to the end and back a little: two end-of-list scroll callbacks in a row.
		dragToEnd(page, grid, 60);
		// The two callbacks load only one page: 40 items, page 2.
		waitFor(() -> grid.getAdapter().getCount() == 40 && !CListGridView.isLoading(view));
		assertEquals(2, CListGridView.getPage(view));
		dragToEnd(page, grid, 0);
		// The second drag loads the last five, 45 in all; 45 distinct titles show no page came
		// twice.
		waitFor(() -> grid.getAdapter().getCount() == 45 && !CListGridView.isLoading(view));
		HashSet<String> titles = new HashSet<String>();
		for (Object item : CListGridView.getContentItems(view)) {
			titles.add(((ContentItem2) item).title);
		}
		assertEquals(45, titles.size());

		// Tab 1 of the tab grid clears the items and loads two section entries.
		tap((GridView) view.getChildAt(0), 1, true);
		waitFor(() -> CListGridView.getGalleryEntries(view).size() == 2);
		assertEquals(0, CListGridView.getContentItems(view).size());
		assertEquals(1, CListGridView.getSelectedTab(view));
		// Tapping a section loads its items, and the action behind them carries that section's
		// parameter.
		tap(grid, 0, false);
		waitFor(() -> CListGridView.getContentItems(view).size() == 2);
		assertEquals("Section=garden", CListGridView.getActionItem(view).actionParam);
		// Roses: its default action (the viewer), not its first (the popup).
		tap(grid, 0, false);
		assertEquals(ImageViewerActivity.class.getName(), opened(page).getComponent().getClassName());
	}

	@Test
	public void imageAndTextGridSwitchesTabsAndDrillsDownToItems() throws Exception {
		BaseActivity page = open("Photo wall");
		CListGridImgTxtView view = (CListGridImgTxtView) page.contentLayout.getChildAt(0);
		GridView grid = CListGridView.getGridView(view);
		// The adapter class changes to the image-and-text one once the data has arrived.
		waitFor(() -> grid.getAdapter() instanceof unnamed.ImgTxtGridAdapter);
		assertEquals(2, grid.getAdapter().getCount());
		tap((GridView) view.getChildAt(0), 1, true);
		waitFor(() -> CListGridView.getGalleryEntries(view).size() == 1);
		tap(grid, 0, false);
		waitFor(() -> CListGridView.getContentItems(view).size() == 1);
		tap(grid, 0, false);
		assertEquals("/img/pictures/sunset.png", opened(page).getStringExtra("SourceID"));
	}

	@Test
	public void galleryListLoadsMoreAtItsLastItemAndRunsAnItemsAction() throws Exception {
		BaseActivity page = open("Showcase");
		CListGalleryView view = (CListGalleryView) page.contentLayout.getChildAt(0);
		AdapterView gallery = CListGalleryView.getListView(view);
		waitFor(() -> gallery.getAdapter() != null);
		assertEquals(20, gallery.getAdapter().getCount());
		assertEquals("Showcase", texts(page.findViewById(R.id.header_title)).trim());
		// Selecting index 19, the last loaded one, starts the next load; the count is 21 at once
		// and 40 when the page arrives.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 19, 19);
		assertEquals(21, gallery.getAdapter().getCount());
		waitFor(() -> gallery.getAdapter().getCount() == 40);
		assertEquals("Red flower pot", ((unnamed.ContentItem2) gallery.getAdapter().getItem(15)).title);
		gallery.performItemClick(null, 1, 1);
		assertTrue(opened(page).hasExtra("WeShopItemInfo"));
	}

	@Test
	public void favouritesShowTheUsersFavouritesAndPage() throws Exception {
		// Adds favourites for the demo user under ids 11 to 35, 25 in all: a first page of 20 and
		// five more.
		for (StubServer.Area area : server.areas) {
			if (area instanceof DetailArea) {
				long me = DetailArea.uid(server.users.getJSONObject("demo-login"));
				for (int id = 1; id <= 25; id++) {
					((DetailArea) area).data.getJSONObject("Favorites").put(String.valueOf(id + 10),
							new JSONArray().put(new JSONObject().put("UserID", me)));
				}
			}
		}
		BaseActivity page = open("My favourites");
		CListView view = (CListView) page.contentLayout.getChildAt(0);
		ListView list = (ListView) CListGalleryView.getListView(view);
		assertEquals(20, CListGalleryView.getItems(view).size());
		assertEquals("Red teapot", ((unnamed.ContentItem2) CListGalleryView.getItems(view).get(0)).title);
		// Laying out before and after setSelection lets the list report its last row, which starts
		// the next load.
		layout(page);
		list.setSelection(19);
		layout(page);
		waitFor(() -> CListGalleryView.getItems(view).size() == 25);
		// The footer hides once every favourite has loaded.
		assertEquals(View.GONE, CListView.getFooter(view).getVisibility());
	}

	@Test
	public void aFailedListOffersRetryAndFinishAndARefusalOffersItsActions() throws Exception {
		BaseActivity page = open("Product grid");
		CListGridView view = (CListGridView) page.contentLayout.getChildAt(0);
		waitFor(() -> CListGridView.getContentItems(view).size() == 20);
		// With the server stopped, the reload fails and a dialog offers retry; retrying against a
		// new server brings back 20 items.
		server.stop();
		page.reloadAction.reloadPage();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		server = new StubServer().start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> CListGridView.getContentItems(view).size() == 20 && !CListGridView.isLoading(view));

		// Marking list "1" closed makes the server refuse it; the dialog lists an action, then the
		// try-later entry.
		for (StubServer.Area area : server.areas) {
			if (area instanceof ListsArea) {
				((ListsArea) area).lists.getJSONObject("1").put("Closed", true);
			}
		}
		// Reset so the wait below sees only a dialog that appears after this point.
		ShadowAlertDialog.reset();
		page.reloadAction.reloadPage();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog refusal = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Showcase", refusal.getItems()[0].toString());
		assertEquals(page.getString(R.string.error_getdata_later), refusal.getItems()[1].toString());
		assertFalse(CListGridView.isLoading(view));

		server.stop();
		ShadowAlertDialog.reset();
		page.reloadAction.reloadPage();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The negative button of the failure dialog finishes the page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> page.isFinishing());
		server.start();
	}
}
