/*
 * Robolectric tests drive the module page screen against the stub server that ServerTestCase
 * starts for each test. A page is reached by tapping a home group or a block item, and follow()
 * turns the intent the opener recorded into a real BaseActivity, returning once the page data has
 * loaded. The tests check the catalogue's nine blocks, item taps, HTML shown in the WebView and
 * how its links are routed, refusal dialogs for a closed page, retry and cancel after a failed
 * reload, and that a sideways drag on a gallery block does not turn the page. modulePage() and
 * blocks() depend on the module page view being the content layout's first child.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2543412.component.ModulePageLayout;
import cn.ralrotra.client2543412.view.ModulePageView;
import stubserver.ModulesArea;
import stubserver.StubServer;
import unnamed.FrameImageContainerView;
import unnamed.GalleryPageView;
import unnamed.GridContainerView;
import unnamed.ListContainerTwinView;
import unnamed.ListContainerView;
import unnamed.RollerContainerView;

@RunWith(RobolectricTestRunner.class)
public class ModulePageTest extends ServerTestCase {

	/** The page that an activity opened, started as the system would start it. */
	static BaseActivity follow(android.app.Activity from) throws Exception {
		// Starting is asynchronous, so this waits until the shadow holds an intent;
		// getNextStartedActivity then consumes it, so each follow needs a fresh start.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// setup() runs create, start and resume, so the page begins its load as it would on a
		// device.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// Callers may read blocks at once because this returns only after page data is set;
		// otherwise waitFor fails with a timeout.
		waitFor(() -> ModulePageView.getPageData(modulePage(page)) != null);
		return page;
	}

	/** From the home screen, taps the "Catalogue" group, whose action opens module page 1. */
	static BaseActivity openCatalogue() throws Exception {
		main home = AppTest.start();
		tapGroup(home, "Catalogue");
		return follow(home);
	}

	static ModulePageView modulePage(BaseActivity page) {
		// Throws ClassCastException if the first child of the content layout is not a
		// ModulePageView.
		return (ModulePageView) page.contentLayout.getChildAt(0);
	}

	static ModulePageLayout blocks(BaseActivity page) {
		return ModulePageView.getModuleRenderer(modulePage(page));
	}

	@Test
	public void aHomeGroupOpensAModulePageShowingEachBlockKind() throws Exception {
		BaseActivity page = openCatalogue();
		ModulePageLayout blocks = blocks(page);
		// The stub catalogue fixes the order gallery, grid, list, twin list, roller, frame image,
		// and each count is that block's item count, e.g. 2 gallery items.
		assertEquals(2, ((GalleryPageView) blocks.getChildAt(0)).gallery.getAdapter().getCount());
		assertEquals(3, ((GridContainerView) blocks.getChildAt(1)).grid.getAdapter().getCount());
		assertEquals(2, ((ListContainerView) blocks.getChildAt(2)).list.getAdapter().getCount());
		assertEquals(1, ((ListContainerTwinView) blocks.getChildAt(3)).list.getAdapter().getCount());
		assertEquals(2, ((RollerContainerView) blocks.getChildAt(4)).roller.getAdapter().getCount());
		assertTrue(blocks.getChildAt(5) instanceof FrameImageContainerView);
		// Nine children in all: the six checked above plus three whose kinds are not asserted.
		assertEquals(9, blocks.getChildCount());
		// The window is measured and laid out by hand at 360 by 640 before its visible texts are
		// gathered.
		page.getWindow().getDecorView().measure(360, 640);
		page.getWindow().getDecorView().layout(0, 0, 360, 640);
		String shown = texts(page.getWindow().getDecorView());
		// The collected text is the failure message, so a failing run shows what the page actually
		// displayed.
		assertTrue(shown, shown.contains("Catalogue") && shown.contains("Watches") && shown.contains("Opening hours"));
		View background = ModulePageView.getBackgroundView(modulePage(page));
		// The background image arrives from the server asynchronously and counts as loaded once
		// the view's background is a BitmapDrawable.
		waitFor(() -> background.getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void aTappedBlockItemOpensItsPage() throws Exception {
		BaseActivity page = openCatalogue();
		// Every start is also kept as one for a result; drop those made before the tap.
		while (shadowOf(page).getNextStartedActivityForResult() != null);
		AdapterView grid = ((GridContainerView) blocks(page).getChildAt(1)).grid;
		// Position and id 1 select the grid's second item; the clicked view is passed as null.
		grid.performItemClick(null, 1, 1);
		waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
		// The item's page must be started for a result with request code 60234.
		assertEquals(60234, shadowOf(page).peekNextStartedActivityForResult().requestCode);
		BaseActivity contact = follow(page);
		// The "Call us" text in the HTML identifies the contact page.
		assertTrue(ModulePageView.getPageData(modulePage(contact)).html.contains("Call us"));
	}

	@Test
	public void anHtmlPageShowsInItsWebViewAndRoutesItsLinks() throws Exception {
		BaseActivity page = openCatalogue();
		((ListContainerView) blocks(page).getChildAt(2)).list.performItemClick(null, 1, 1);
		// The list block's second item opens the same contact page, checked this time through its
		// WebView.
		BaseActivity contact = follow(page);
		WebView web = ModulePageView.getWebView(modulePage(contact));
		assertEquals(View.VISIBLE, web.getVisibility());
		// The HTML is loaded with the server URL as base, so relative links and images resolve
		// against the stub server.
		assertEquals(contact.getString(R.string.server_url), shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Mail us"));
		android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
		// A tel: link is consumed (true) and handed on as an ACTION_VIEW start, checked on the
		// next line.
		assertTrue(client.shouldOverrideUrlLoading(web, "tel:+861012345678"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(contact).getNextStartedActivity().getAction());
		// An ordinary resource under the server returns false, leaving the WebView to load it.
		assertFalse(client.shouldOverrideUrlLoading(web, contact.getString(R.string.server_url) + "/module/bg.png"));
		// The Jump link names action group 5, whose action opens the catalogue again.
		assertTrue(client.shouldOverrideUrlLoading(web, contact.getString(R.string.server_url) + "/module/Jump.aspx?ActionGroup=5"));
		// The Jump link starts its page from the contact activity, so the intent is taken from
		// there.
		BaseActivity catalogue = follow(contact);
		assertEquals(9, blocks(catalogue).getChildCount());
	}

	/** The stub server's data of module page 1, the catalogue. */
	static JSONObject cataloguePage(StubServer server) throws Exception {
		// Only the first ModulesArea is used; with none, null is returned and callers fail on it.
		// Tests edit the returned object in place to change later responses.
		for (StubServer.Area area : server.areas) {
			if (area instanceof ModulesArea) {
				return ((ModulesArea) area).pages.getJSONObject("1");
			}
		}
		return null;
	}

	@Test
	public void aRefusedPageOffersItsActionsOrItsMessage() throws Exception {
		main home = AppTest.start();
		// Marking page 1 Closed makes the server refuse it; the dialog's title is the refusal text
		// and its items are the page's closed actions.
		cataloguePage(server).put("Closed", true);
		tapGroup(home, "Catalogue");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog refusal = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("The catalogue is being updated.", refusal.getTitle().toString());
		assertEquals("Contact us", refusal.getItems()[0].toString());
		assertEquals("Company news", refusal.getItems()[1].toString());
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		// Touching the first item, "Contact us", runs its action, which opens the contact page
		// from the home activity.
		touch(offer, offer.getListView().getChildAt(0));
		BaseActivity contact = follow(home);
		assertTrue(ModulePageView.getPageData(modulePage(contact)).html.contains("Call us"));

		// An empty ClosedActions array leaves nothing to offer, so the refusal becomes a plain
		// message dialog with an OK button and no list.
		cataloguePage(server).put("ClosedActions", new JSONArray());
		// Clearing the old dialog lets waitFor detect only the new one.
		ShadowAlertDialog.reset();
		tapGroup(home, "Catalogue");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The catalogue is being updated.", shadowOf(message).getMessage().toString());
		assertEquals(home.getString(R.string.ok), message.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(null, message.getListView());
	}

	@Test
	public void aFailedReloadOffersRetryAndCancelAndARefusalOffersItsActions() throws Exception {
		BaseActivity page = openCatalogue();
		View refresh = page.findViewById(R.id.header_refresh);
		StubServer down = server;
		// The stopped server makes the refresh fail, which shows the retry/cancel dialog.
		down.stop();
		touch(page, refresh);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// A fresh server starts from its own data, so the old server's users are copied across.
		server = new StubServer();
		for (java.util.Iterator<String> logins = down.users.keys(); logins.hasNext();) {
			String login = logins.next();
			server.users.put(login, down.users.get(login));
		}
		server.start();
		// Emptying the blocks first lets the later count of 9 prove that retry reloaded the page.
		blocks(page).removeAllViews();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> blocks(page).getChildCount() == 9);

		cataloguePage(server).put("Closed", true);
		ShadowAlertDialog.reset();
		touch(page, refresh);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog refusal = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Contact us", refusal.getItems()[0].toString());
		// A refusal during refresh lists one more entry, at index 2, with the error_getdata_later
		// text.
		assertEquals(page.getString(R.string.error_getdata_later), refusal.getItems()[2].toString());
		assertFalse(ModulePageView.isLoading(modulePage(page)));

		// Third case: a failed reload whose negative button finishes the page.
		server.stop();
		ShadowAlertDialog.reset();
		touch(page, refresh);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> page.isFinishing());
		// Restarted before the test ends, so the @After stop meets a running server.
		server.start();
	}

	@Test
	public void swipingAGalleryBlockDoesNotTurnThePage() throws Exception {
		BaseActivity page = openCatalogue();
		// With gestures and swipes on, the content layout would take a sideways drag unless the
		// gallery claims it.
		page.contentLayout.gestureEnabled = true;
		page.contentLayout.swipeEnabled = true;
		GalleryPageView gallery = (GalleryPageView) blocks(page).getChildAt(0);
		gallery.gallery.setSelection(1);
		// The selection listener is invoked directly with position 1, matching setSelection above.
		gallery.gallery.getOnItemSelectedListener().onItemSelected(gallery.gallery, null, 1, 1);
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0);
		// 60 px right and 1 px down: a horizontal drag.
		MotionEvent move = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 160, 51, 0);
		// The down reaches the content layout's intercept, the blocks layout and the gallery in
		// turn, so each sees the gesture start.
		page.contentLayout.onInterceptTouchEvent(down);
		blocks(page).dispatchTouchEvent(down);
		gallery.gallery.dispatchTouchEvent(down);
		blocks(page).dispatchTouchEvent(move);
		// Once the blocks layout marks the gallery as touched, the content layout must decline the
		// move, so the page stays.
		assertTrue(ModulePageLayout.isGalleryTouching(blocks(page)));
		assertFalse(page.contentLayout.onInterceptTouchEvent(move));
	}
}
