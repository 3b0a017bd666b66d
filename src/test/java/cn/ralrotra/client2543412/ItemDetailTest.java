/*
 * Robolectric tests for a shop item's detail page against the stub server. openItem stores the
 * demo login, goes from the home screen to the Shop, taps the first item's card and keeps both the
 * item's ActivityController and its page view in fields, so each test calls it first. Tests set up
 * cases and check requests by reading and changing the server's areas directly: the ShopArea item
 * data for pictures, and the DetailArea data for favourites, comments, share channels and posted
 * shares. find locates controls by their exact text, and send types a comment, taps Send and waits
 * until the page's progress dialog is gone.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import cn.ralrotra.client2543412.view.WeShopCommentListView;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;
import stubserver.DetailArea;
import stubserver.ShopArea;
import stubserver.StubServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailTest extends ServerTestCase {
	/**
	 * The item's page view, set by openItem and null before it runs.
	 */
	private WeShopDetailPageView page;
	/**
	 * The controller is kept instead of only the activity, so tests can drive pause, stop, restart
	 * and destroy.
	 */
	private ActivityController<BaseActivity> item;

	/** From the home screen: the shop, then the first item's card, then its detail page. */
	private void openItem() throws Exception {
		// The login is stored before the app starts, so the app starts signed in as the demo user.
		AppTest.storeLogin("demo-login");
		main home = AppTest.start();
		tapGroup(home, "Shop");
		BaseActivity shop = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// The shop's list is the second child of its content view; its rows come from a background
		// load, so the code waits for them.
		ListView list = (ListView) ((ViewGroup) shop.contentLayout.getChildAt(0)).getChildAt(1);
		waitFor(() -> list.getChildCount() > 0);
		list.getChildAt(0).findViewById(R.id.left_card).performClick();
		waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
		item = Robolectric.buildActivity(BaseActivity.class, shadowOf(shop).getNextStartedActivity()).setup();
		page = (WeShopDetailPageView) item.get().contentLayout.getChildAt(0);
	}

	/** The page the activity started last, once it has started it. */
	static BaseActivity open(Activity from) throws Exception {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/** The first view under a view that shows the text. */
	static View find(View view, String text) {
		// Depth-first search: the view itself is checked before its children, children in order,
		// and the first match wins. The text must match exactly, so "Details" never matches
		// "Picture details"; returns null when nothing matches.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		// The instanceof test inside the loop condition makes a leaf view skip the loop.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The pictures of the shop's first item, as the server holds them. */
	private JSONArray itemPictures() throws Exception {
		// The path is Shops[0].Items[0].Images in the first ShopArea; tests add to this array
		// before openItem so the page loads the changed pictures. Returns null when the server has
		// no ShopArea.
		for (StubServer.Area a : server.areas) {
			if (a instanceof ShopArea) {
				return ((ShopArea) a).data.getJSONArray("Shops").getJSONObject(0).getJSONArray("Items").getJSONObject(0).getJSONArray("Images");
			}
		}
		return null;
	}

	/**
	 * The first DetailArea among the server's areas, or null when there is none.
	 */
	private DetailArea area() {
		for (StubServer.Area a : server.areas) {
			if (a instanceof DetailArea) {
				return (DetailArea) a;
			}
		}
		return null;
	}

	private void idleUntilDone() throws Exception {
		// Waits until the page's progress dialog is hidden, which happens after an action's server
		// reply.
		waitFor(() -> !WeShopDetailPageView.getProgressDialog(page).isShowing());
	}

	private void send(String text) throws Exception {
		WeShopDetailPageView.getCommentInput(page).setText(text);
		find(page, "Send").performClick();
		idleUntilDone();
	}

	@Test
	public void anItemShowsPicturesPriceLinksAndLatestCommentsAndItsPicturesOpen() throws Exception {
		openItem();
		String shown = texts(page);
		// The price ¥6.25 is the single-unit price that the count test multiplies.
		assertTrue(shown.startsWith("Picture details\nRed shirt\n¥6.25\n"));
		assertTrue(!shown.contains("Visit the shop\n") && shown.contains("ben\nWashed it twice, still red.\n"));
		// The page lists only the latest three of the item's four comments, so the oldest, "Lovely
		// colour.", is missing.
		assertEquals(3, WeShopDetailPageView.getCommentListView(page).getCount());
		assertTrue(!shown.contains("Lovely colour."));
		// Position 0 with a null view is enough for the gallery's item listener, which starts the
		// album with the picture list.
		WeShopDetailPageView.getGallery(page).performItemClick(null, 0, 0);
		Intent album = shadowOf(WeShopDetailPageView.getActivity(page)).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals("/img/shop/item.png", album.getStringArrayExtra("piclist")[0]);
		find(page, "Picture details").performClick();
		BaseActivity pictures = open(WeShopDetailPageView.getActivity(page));
		// The pictures page holds one picture because the item has one image.
		assertEquals(1, ((ViewGroup) ((ViewGroup) pictures.contentLayout.getChildAt(0)).getChildAt(0)).getChildCount());
		find(page, "Details").performClick();
		// "Visit the shop" appears only under the Details tab, as the earlier check showed it
		// missing.
		assertTrue(texts(page).contains("Brand Ralrotra\nStock In stock\nAbout our goods ›\nVisit the shop\nSize guide\n"));
		find(page, "Visit the shop").performClick();
		ActionItem shop = (ActionItem) shadowOf(WeShopDetailPageView.getActivity(page)).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(200010, shop.type);
	}

	@Test
	public void theTotalFollowsTheCount() throws Exception {
		openItem();
		ViewGroup picker = WeShopDetailPageView.getCountPicker(page);
		// Child 2 raises the count and child 0 lowers it: two raises take 1 to 3, so 3 × 6.25 =
		// 18.75; three lowers stop at 1, giving 6.25 again.
		picker.getChildAt(2).performClick();
		picker.getChildAt(2).performClick();
		assertEquals("¥18.75", WeShopDetailPageView.getTotalPriceText(page).getText().toString());
		picker.getChildAt(0).performClick();
		picker.getChildAt(0).performClick();
		picker.getChildAt(0).performClick();
		assertEquals("¥6.25", WeShopDetailPageView.getTotalPriceText(page).getText().toString());
	}

	@Test
	public void favouriteUnderTheCommentsTabThenUnfavouriteChangesTheServerAndTheCount() throws Exception {
		// The flag is set before openItem so the page treats the user as signed in to the shop.
		MyApplication.wsLoggedIn = true;
		openItem();
		BaseActivity detail = WeShopDetailPageView.getActivity(page);
		// The item's favourites live under key "1" and start with one entry, so adding makes two.
		JSONObject favorites = area().data.getJSONObject("Favorites");
		View button = WeShopDetailPageView.getFavoriteButton(page);
		// The finger scrolls the page up to the buttons and the tabs.
		page.scrollTo(0, ((View) button.getParent()).getTop());
		touch(detail, button);
		idleUntilDone();
		// The favourited flag flips only after the reply, so this waits for it as well as for the
		// dialog.
		waitFor(() -> WeShopDetailPageView.getDetail(page).item.favorited);
		assertEquals(2, favorites.getJSONArray("1").length());
		assertTrue(texts(page).contains("\n2\n"));
		GridView grid = WeShopDetailPageView.getFavoriteGrid(page);
		// The favourites grid stays hidden until its tab is touched.
		assertTrue(!grid.isShown());
		touch(detail, find(page, "Favourites"));
		assertTrue(grid.isShown());
		assertEquals("demo", ((unnamed.FavoriteUser) grid.getAdapter().getItem(0)).userName);
		touch(detail, button);
		idleUntilDone();
		waitFor(() -> !WeShopDetailPageView.getDetail(page).item.favorited);
		assertEquals(1, favorites.getJSONArray("1").length());
		assertTrue(texts(page).contains("\n1\n"));
		assertEquals(1, grid.getAdapter().getCount());
		// A refused add (favourited meanwhile elsewhere) shows the server's message and keeps the count.
		favorites.getJSONArray("1").put(new JSONObject().put("UserID", DetailArea.uid(server.users.getJSONObject("demo-login"))));
		touch(detail, button);
		idleUntilDone();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Already in your favourites", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(1, WeShopDetailPageView.getDetail(page).item.favoriteCount);
	}

	@Test
	public void commentsArePostedRepliedToAndDeleted() throws Exception {
		MyApplication.wsLoggedIn = true;
		openItem();
		JSONArray comments = area().data.getJSONArray("Comments");
		// Whitespace-only input counts as empty and shows the prompt.
		send("  ");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Please write something first", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		send("Nice shirt");
		// Posting makes five comments on the server, but the page still lists only the latest
		// three.
		waitFor(() -> comments.length() == 5 && texts(page).contains("demo\nNice shirt\n"));
		ListView list = WeShopDetailPageView.getCommentListView(page);
		assertEquals(3, list.getCount());
		// A reply whose "@name: " was erased goes as a plain comment; one that keeps it is a reply.
		View ben = list.getChildAt(1);
		assertTrue(texts(ben).startsWith("ben\nWashed it twice"));
		// Only one's own comments can be deleted.
		assertEquals(View.GONE, ben.findViewById(R.id.delete).getVisibility());
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.delete).getVisibility());
		ben.findViewById(R.id.reply).performClick();
		assertEquals("@ben: ", WeShopDetailPageView.getCommentInput(page).getText().toString());
		// Typing over the field drops the "@ben: " prefix, so the server stores a plain comment
		// with ReplyID 0.
		send("Thanks all");
		waitFor(() -> comments.length() == 6);
		assertEquals(0, comments.getJSONObject(5).getLong("ReplyID"));
		// After the new posts, row 2 is ben's comment; keeping the prefix and appending makes a
		// reply with a nonzero ReplyID.
		list.getChildAt(2).findViewById(R.id.reply).performClick();
		send(WeShopDetailPageView.getCommentInput(page).getText() + "agreed");
		waitFor(() -> comments.length() == 7);
		assertEquals("@ben: agreed", comments.getJSONObject(6).getString("Content"));
		assertEquals(4, comments.getJSONObject(6).getLong("ReplyID"));
		// Runs posted work so row 0 is the newest comment, the demo user's own reply, before its
		// delete is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(0).findViewById(R.id.delete).performClick();
		waitFor(() -> comments.length() == 6 && list.getCount() == 2);
		assertTrue(!texts(list).contains("agreed"));
	}

	@Test
	public void allCommentsSwitchBetweenEveryonesAndMine() throws Exception {
		MyApplication.wsLoggedIn = true;
		openItem();
		// With none of one's own, "mine" says so and keeps the list.
		find(page, "All comments").performClick();
		WeShopCommentListView none = (WeShopCommentListView) open(WeShopDetailPageView.getActivity(page)).contentLayout.getChildAt(0);
		waitFor(() -> WeShopCommentListView.getListFooter(none).getCount() == 4);
		// The first child toggles between everyone's and one's own comments; with none of one's
		// own, a toast appears and the list keeps four.
		none.getChildAt(0).performClick();
		waitFor(() -> "No more items.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(4, WeShopCommentListView.getListFooter(none).getCount());
		send("Mine");
		find(page, "All comments").performClick();
		// The reopened list holds five, newest first, so "Mine" heads it and the oldest is at
		// position 4.
		BaseActivity all = open(WeShopDetailPageView.getActivity(page));
		WeShopCommentListView view = (WeShopCommentListView) all.contentLayout.getChildAt(0);
		ListView list = WeShopCommentListView.getListFooter(view);
		waitFor(() -> list.getCount() == 5 && list.getChildCount() > 0);
		assertTrue(texts(list).startsWith("demo\nMine\n"));
		assertEquals("Lovely colour.", ((unnamed.CommentData) list.getItemAtPosition(4)).content);
		view.getChildAt(0).performClick();
		// The loaded page reaches the list's adapter only on the UI thread, together with the list's notice.
		for (long end = System.currentTimeMillis() + 15000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) {
			Thread.sleep(10);
		}
		// Before that task runs, the list's count and its adapter's count must still agree.
		assertEquals(list.getCount(), list.getAdapter().getCount());
		// The own-comments view shows one comment; toggling again brings back all five.
		waitFor(() -> list.getCount() == 1);
		view.getChildAt(0).performClick();
		waitFor(() -> list.getCount() == 5);
	}

	@Test
	public void comingBackToAnItemKeepsNoPoolThreadAndClosingItEndsItsPictureScroll() throws Exception {
		// With two pictures the gallery scrolls by itself.
		itemPictures().put("/img/shop/item.png");
		openItem();
		BaseActivity detail = WeShopDetailPageView.getActivity(page);
		// The scroll thread is taken now, so its fate can be checked after the lifecycle steps.
		Thread scroll = WeShopDetailPageView.getAutoScrollThread(page);
		// The login check may not exist, hence the null test; both first fetches must end before
		// the threads are counted.
		waitFor(() -> WeShopDetailPageView.getCartCountTask(page).getStatus() == AsyncTask.Status.FINISHED
				&& (WeShopDetailPageView.getLoginCheckTask(page) == null || WeShopDetailPageView.getLoginCheckTask(page).getStatus() == AsyncTask.Status.FINISHED));
		// Threads that exist now; after the restarts no thread outside this set may remain.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		// Each return to the page fetches the cart count again.
		for (int i = 0; i < 3; i++) {
			item.pause().stop().restart().resume();
			waitFor(() -> WeShopDetailPageView.getCartCountTask(page).getStatus() == AsyncTask.Status.FINISHED);
		}
		waitFor(() -> before.containsAll(Thread.getAllStackTraces().keySet()));
		// Pausing and resuming leaves the picture scroll running; only leaving and destroying the
		// page ends it.
		assertTrue(scroll.isAlive());
		detail.onBackPressed();
		item.pause().stop().destroy();
		waitFor(() -> !scroll.isAlive());
	}

	@Test
	public void buyingOpensTheShopLoginThenTheOrder() throws Exception {
		MyApplication.wsLoggedIn = false;
		openItem();
		BaseActivity detail = WeShopDetailPageView.getActivity(page);
		// When not signed in, Buy now starts a login action at once, with no server call, so no
		// wait is needed.
		find(page, "Buy now").performClick();
		assertEquals(200020, ((ActionItem) shadowOf(detail).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
		MyApplication.wsLoggedIn = true;
		find(page, "Buy now").performClick();
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		assertTrue(shadowOf(detail).getNextStartedActivity().hasExtra("WsOrderInfo"));
	}

	@Test
	public void shareChecksWeChatAndPostsOtherChannelsThenOpensTheirForm() throws Exception {
		// The first picture gets a query string, so the share request can be checked to carry the
		// whole address.
		itemPictures().put(0, "/img/shop/item.png?v=2&w=64");
		openItem();
		find(page, "Share").performClick();
		Intent intent = shadowOf(WeShopDetailPageView.getActivity(page)).getNextStartedActivity();
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		GridView channels = (GridView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, channels.getCount());
		// Channel 0 checks for an installed app; the refusal is a dialog and nothing is posted to
		// the server.
		channels.performItemClick(null, 0, 0);
		assertEquals("WeChat is not installed.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(0, area().shares.length());
		// Without channel "3" the server refuses the share: its message is shown and the progress
		// dialog closes.
		area().data.getJSONObject("ShareChannels").remove("3");
		channels.performItemClick(null, 2, 2);
		waitFor(() -> "No such channel".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertFalse(ShareActivity.getProgressDialog(share).isShowing());
		area().data.getJSONObject("ShareChannels").put("3", "Weibo");
		// With the channel back, the share is posted and opens a form page, and the share screen
		// finishes.
		channels.performItemClick(null, 2, 2);
		BaseActivity form = open(share);
		JSONObject sent = area().shares.getJSONObject(0);
		assertEquals(3, sent.getInt("ShareType"));
		assertEquals("Red shirt", sent.getString("Title"));
		assertEquals("1", sent.getJSONObject("ActionItem").getString("SourceID"));
		assertTrue(sent.getString("ImgUrl").endsWith("/img/shop/item.png?v=2&w=64"));
		assertTrue(texts(form.getWindow().getDecorView()).contains("Share to Weibo: Red shirt\n"));
		assertTrue(share.isFinishing());
	}
}
