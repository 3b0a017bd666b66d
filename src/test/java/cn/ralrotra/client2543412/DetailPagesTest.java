/*
 * Robolectric tests that open detail pages from the home screen against the stub server, then
 * check what each page shows and where its clicks lead. open taps a home group, and follow turns
 * the next intent an activity started into a set-up BaseActivity, so a test goes from page to page
 * by following intents. detail takes the page's first content child, html reads the last HTML
 * given to a WebView, and shown runs pending UI work, lays out the window and collects its texts.
 * The server field inherited from ServerTestCase is shared state, and the person test swaps it for
 * a new one.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import cn.ralrotra.client2543412.view.CommodityDetailPageView;
import cn.ralrotra.client2543412.view.ContentShowView;
import cn.ralrotra.client2543412.view.PersonDetailPageView;
import cn.ralrotra.client2543412.view.WeiboDetailPageView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.HtmlPageInfo;

@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest extends ServerTestCase {

	/** The page that an activity opened, started as the system would start it. */
	static BaseActivity follow(Activity from) throws Exception {
		// The start may come only after a background load, so this waits; peek leaves the intent
		// queued, and getNextStartedActivity then takes it, so a later follow sees only a later
		// start.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		// setup runs create, start and resume, so the page has built its content before it is
		// returned.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/** From the home screen, taps the group with the title. */
	static BaseActivity open(String group) throws Exception {
		main home = AppTest.start();
		tapGroup(home, group);
		return follow(home);
	}

	static View detail(BaseActivity page) {
		// Tests cast this child to the view class they expect, so a page of another kind fails at
		// once with a ClassCastException.
		return page.contentLayout.getChildAt(0);
	}

	static String html(View view) {
		// Only the most recent loadDataWithBaseURL call is kept, so earlier HTML in the same
		// WebView can't be seen here.
		return shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
	}

	static String shown(BaseActivity page) throws Exception {
		// Posted main-looper tasks run first, so UI updates from finished loads land before the
		// texts are read; measure and layout give the views a size.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		page.getWindow().getDecorView().measure(360, 640);
		page.getWindow().getDecorView().layout(0, 0, 360, 640);
		return texts(page.getWindow().getDecorView());
	}

	@Test
	public void aContentPageShowsItsHtmlAndItsMenuListsItsActionsOneOpeningACommodity() throws Exception {
		BaseActivity page = open("Spring fair");
		ContentShowView content = (ContentShowView) detail(page);
		assertTrue(html(content.getChildAt(0)).contains("Our new store opens on 1 May"));
		assertTrue(shown(page).contains("Spring fair"));
		// The menu is filled from the page's actions: two titled items and a third that carries a
		// link intent instead.
		RoboMenu menu = new RoboMenu(page);
		page.onPrepareOptionsMenu(menu);
		assertEquals(3, menu.size());
		assertEquals("Phone X1", menu.getItem(0).getTitle().toString());
		assertEquals("Alice", menu.getItem(1).getTitle().toString());
		assertEquals("http://news.example.com/spring-fair", menu.getItem(2).getIntent().getDataString());

		((RoboMenuItem) menu.getItem(0)).click();
		BaseActivity commodity = follow(page);
		CommodityDetailPageView view = (CommodityDetailPageView) detail(commodity);
		assertTrue(html(view.getChildAt(2)).contains("Price: 2999"));
		assertTrue(shown(commodity).contains("Phone X1"));
	}

	@Test
	public void aWeiboPageLoadsMoreCommentsAndItsActionDialogRunsAnAction() throws Exception {
		BaseActivity page = open("Alice's post");
		WeiboDetailPageView weibo = (WeiboDetailPageView) detail(page);
		String shown = shown(page);
		// The shown text is the failure message; only the first batch of comments is there, so a
		// later one must still be missing.
		assertTrue(shown, shown.contains("Carol: Great news") && !shown.contains("Dan: Which city?"));
		// The actions control is the second child of the page's first child.
		View actions = ((android.view.ViewGroup) weibo.getChildAt(0)).getChildAt(1);
		actions.performClick();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Alice", dialog.getItems()[0].toString());
		assertEquals(page.getString(R.string.dynamic_more), dialog.getItems()[1].toString());
		// Item 1 loads further comments; the wait calls shown on each try, which also idles the
		// looper so the new rows appear.
		dialog.clickOnItem(1);
		waitFor(() -> shown(page).contains("Alice: Shanghai"));
		assertTrue(shown(page).contains("Bob: See you there"));

		actions.performClick();
		dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// Once the further comments are in, the dialog keeps one item, so index 0 is now the
		// person action.
		assertEquals(1, dialog.getItems().length);
		dialog.clickOnItem(0);
		BaseActivity person = follow(page);
		assertTrue(detail(person) instanceof PersonDetailPageView);
	}

	/** The page a click opens, as its intent carries it. */
	static Intent opened(BaseActivity page, View view) throws Exception {
		// The started intent is taken from the queue, so the next call to opened sees only the
		// next click's page.
		view.performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		return shadowOf(page).getNextStartedActivity();
	}

	static String title(Intent intent) {
		// Throws if the intent lacks this extra or it holds another type.
		return ((HtmlPageInfo) intent.getSerializableExtra("HtmlPageInfo")).title;
	}

	@Test
	public void aPersonPageShowsItsDataEachClickDoesItsJobAndAFailureOffersRetry() throws Exception {
		BaseActivity page = open("Alice");
		PersonDetailPageView person = (PersonDetailPageView) detail(page);
		String shown = shown(page);
		for (String text : new String[] { "Alice", "Shanghai", "Runs the Shanghai store.", "12", "Posts", "40", "Followers",
				"Follow", "Message", "Our store opens on 1 May!", "More" }) {
			// The added line end makes each text match a whole line: "Follow\n" is not found
			// inside "Followers\n".
			assertTrue(text, shown.contains(text + "\n"));
		}
		assertEquals("Alice's post", title(opened(page, PersonDetailPageView.getFirstStatView(person))));
		assertEquals("Bob", title(opened(page, PersonDetailPageView.getSecondStatView(person))));
		assertEquals("Spring fair", title(opened(page, PersonDetailPageView.getThirdStatView(person))));
		assertEquals("Spring fair", title(opened(page, PersonDetailPageView.getMoreView(person))));
		Intent chat = opened(page, PersonDetailPageView.getSecondButton(person));
		assertEquals(240, ((ActionItem) chat.getSerializableExtra("ActionItem")).type);
		// Following starts a new page on which the count has gone from 40 to 41 and the button
		// reads Unfollow.
		PersonDetailPageView.getFirstButton(person).performClick();
		BaseActivity followed = follow(page);
		assertTrue(shown(followed).contains("41\nFollowers\nUnfollow\n"));

		// With the server stopped, the refresh fails and shows a dialog; the new server's users
		// are then copied from the stopped one so the app's stored login still exists.
		StubServer down = server;
		down.stop();
		touch(page, page.findViewById(R.id.header_refresh));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		server = new StubServer();
		for (java.util.Iterator<String> logins = down.users.keys(); logins.hasNext();) {
			String login = logins.next();
			server.users.put(login, down.users.get(login));
		}
		server.start();
		// The name is cleared so the wait below passes only after the retry has reloaded the
		// person.
		PersonDetailPageView.getNameView(person).setText("");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> PersonDetailPageView.getNameView(person).getText().toString().equals("Alice"));
		assertFalse(PersonDetailPageView.isLoading(person));
	}

	@Test
	public void aPersonPagesListRowsEachOpenTheirPage() throws Exception {
		BaseActivity page = open("Alice");
		// Runs posted tasks so the list has row views before they are touched.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		android.widget.ListView rows = PersonDetailPageView.getListView((PersonDetailPageView) detail(page));
		touch(page, rows.getChildAt(0));
		assertEquals("Alice's post", title(follow(page).getIntent()));
		touch(page, rows.getChildAt(1));
		assertEquals("Spring fair", title(follow(page).getIntent()));
	}

	@Test
	public void aShakeOnTheShakePageOpensItsPrize() throws Exception {
		SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added before the page opens, so it exists when the page looks it
		// up.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		BaseActivity page = open("Shake");
		assertTrue(shown(page).contains(page.getString(R.string.shake_hint)));
		// A reading close to rest must start nothing; the later reading, much larger on two axes,
		// counts as a shake and opens the prize page.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { 0f, 9.8f, 0.5f }).build());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(null, shadowOf(page).peekNextStartedActivity());
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { 25f, 9.8f, 12f }).build());
		BaseActivity prize = follow(page);
		assertTrue(html(((ContentShowView) detail(prize)).getChildAt(0)).contains("You won a 10% coupon!"));
	}
}
