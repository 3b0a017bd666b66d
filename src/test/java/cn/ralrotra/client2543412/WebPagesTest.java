/*
 * Checks the web-based pages: the HTML page with its banner, floating buttons and back handling, a
 * web view embedded in a page, the PhoneGap page's splash, and a download from the home web view.
 * The pages are built from intents that MediaTest.open makes. Banners and splashes hide on timers,
 * so the waits push the main looper's clock forward. Robolectric's web views render nothing, so
 * the tests check the URL recorded as last loaded and call the web view client and download
 * listener directly.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.ralrotra.client2543412.view.InnerWebView;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends ServerTestCase {
	/**
	 * Shared with MediaTest, so the expected URLs start with the same base that the pages load
	 * from.
	 */
	static final String FILES = MediaTest.FILES;

	/** Runs the main looper a second of its clock at a time until the view is gone. */
	static void waitGone(View view) throws Exception {
		// waitFor by itself would not move the paused looper's clock; advancing it a second on
		// each check lets the timer that hides the view fire.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return view.getVisibility() == View.GONE;
		});
	}

	static HtmlModeActivity openWebPage() throws Exception {
		HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, MediaTest.open("About us")).setup().get();
		// The web view is made after setup, so the page is returned only once it exists.
		waitFor(() -> page.webView != null);
		return page;
	}

	@Test
	public void webPageLoadsShowsItsBannerUntilItsTimeoutAndBackWalksHistoryThenAsksToExit() throws Exception {
		HtmlModeActivity page = openWebPage();
		assertEquals(FILES + "/web/about.html", shadowOf(page.webView).getLastLoadedUrl());
		ImageView icon = (ImageView) page.findViewById(R.id.adv_icon);
		// Waiting for the icon's loaded width makes sure the banner is filled in before its
		// timeout is waited out.
		waitFor(() -> MediaTest.loadedWidth(icon) > 0);
		View bar = page.findViewById(R.id.bottombar);
		assertEquals(View.VISIBLE, bar.getVisibility());
		waitGone(bar);
		icon.performClick();
		Intent help = shadowOf(page).getNextStartedActivity();
		assertEquals(292, ((ActionItem) help.getSerializableExtra("ActionItem")).type);

		// Two history entries make the first back go back within the page; only the second back
		// asks to exit.
		shadowOf(page.webView).pushEntryToHistory(FILES + "/web/about.html");
		shadowOf(page.webView).pushEntryToHistory(FILES + "/web/news.html");
		View back = page.findViewById(R.id.nav_home);
		// Robolectric's web view keeps no frame (its setFrame goes to an empty provider): a touch of the page goes to it.
		MediaTest.touch(page.webView, MotionEvent.ACTION_DOWN, 5);
		touch(page, back);
		assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
		touch(page, back);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The exit question is read from the resources by id, so the check follows whatever that
		// text is.
		assertEquals(page.getString(0x7f0700bf), shadowOf(dialog).getMessage().toString());
		// The negative answer closes the dialog and keeps the page open.
		touch(dialog, dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
		assertFalse(dialog.isShowing());
		assertFalse(page.isFinishing());
	}

	@Test
	public void floatingButtonsHideAndShowTheTopBarAndMoveTogether() throws Exception {
		HtmlModeActivity page = openWebPage();
		View top = page.findViewById(R.id.topbar);
		View more = page.findViewById(R.id.nav_more);
		View back = page.findViewById(R.id.nav_home);
		// A touch on the page hides the top bar and shows the two floating buttons.
		MediaTest.touch(page.webView, MotionEvent.ACTION_DOWN, 5);
		assertEquals(View.GONE, top.getVisibility());
		assertEquals(View.VISIBLE, more.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		// The buttons get their positions only once the looper has run the layout.
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		back.getLocationInWindow(at);
		int y = back.getTop();
		// Drags from inside the back button: both buttons' tops move by 40. The release does not
		// count as a tap, since no goBack is recorded.
		drag(page, at[0] + 20, at[1] + 20, 40, 0);
		assertEquals(y + 40, back.getTop());
		assertEquals(y + 40, more.getTop());
		assertEquals(0, shadowOf(page.webView).getGoBackInvocations());
		// A drag of the other button moves both too, and its release is no tap.
		more.getLocationInWindow(at);
		// Starting from the other button moves both again, by 40 + 40 = 80 in all.
		drag(page, at[0] + 20, at[1] + 20, 40, 0);
		assertEquals(y + 80, back.getTop());
		assertEquals(View.GONE, top.getVisibility());
		// A plain tap on the more button brings back the top bar and hides the floating buttons.
		touch(page, more);
		assertEquals(View.VISIBLE, top.getVisibility());
		assertEquals(View.GONE, more.getVisibility());
	}

	@Test
	public void embeddedWebViewRoutesLinksAndShowsLoadErrors() throws Exception {
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, MediaTest.open("Help")).setup().get();
		InnerWebView web = null;
		// The inner web view's place among the children is not fixed, so it is found by type; the
		// last match is used.
		for (int i = 0; i < page.contentLayout.getChildCount(); i++) {
			if (page.contentLayout.getChildAt(i) instanceof InnerWebView) {
				web = (InnerWebView) page.contentLayout.getChildAt(i);
			}
		}
		assertEquals(FILES + "/web/help.html", shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// false: an ordinary page link loads inside the web view.
		assertFalse(client.shouldOverrideUrlLoading(web, FILES + "/web/news.html"));
		// true: a module jump link is taken over and opens a page of the app, seen below as an
		// intent with a ModulePage extra.
		assertTrue(client.shouldOverrideUrlLoading(web, FILES + "/module/Jump.aspx?ActionGroup=5"));
		waitFor(() -> {
			Intent next = shadowOf(page).getNextStartedActivity();
			return next != null && next.hasExtra("ModulePage");
		});
		// Calls the error callback directly with its string-based signature; the page shows the
		// description in a toast.
		client.onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", FILES + "/web/gone.html");
		waitFor(() -> "Load error: net::ERR_CONNECTION_REFUSED".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void phoneGapPageShowsItsSplashUntilATouchOrItsDelayThenLoadsTheStartUrl() throws Exception {
		Intent intent = MediaTest.open("Mobile site");
		String url = FILES + "/web/app/index.html";
		PhoneGap gap = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		// The splash image loads from the server; a nonzero width shows it has been drawn.
		waitFor(() -> PhoneGap.getSplashImage(gap) != null && MediaTest.loadedWidth(PhoneGap.getSplashImage(gap)) > 0);
		View splash = PhoneGap.getSplashLayout(gap);
		assertEquals(View.VISIBLE, splash.getVisibility());
		// While the splash shows, the app view either does not exist yet or has loaded nothing.
		assertTrue(PhoneGap.getAppView(gap) == null || shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl() == null);
		// Left alone, the splash hides after its delay, and only then is the start URL loaded.
		waitGone(splash);
		waitFor(() -> url.equals(shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl()));
		// The plugin is reachable from the page's script as a JavaScript interface under its
		// service name.
		assertTrue(shadowOf(PhoneGap.getAppView(gap)).getJavascriptInterface("PhoneGapZhuiPlugin") instanceof PhoneGapZhuiPlugin);

		// A second page from the same intent checks the other way out: a touch hides the splash at
		// once.
		PhoneGap again = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		waitFor(() -> PhoneGap.getSplashImage(again) != null && MediaTest.loadedWidth(PhoneGap.getSplashImage(again)) > 0);
		MediaTest.touch(PhoneGap.getSplashLayout(again), MotionEvent.ACTION_DOWN, 5);
		assertEquals(View.GONE, PhoneGap.getSplashLayout(again).getVisibility());
		waitFor(() -> PhoneGap.getAppView(again) != null && url.equals(shadowOf(PhoneGap.getAppView(again)).getLastLoadedUrl()));
	}

	@Test
	public void downloadInTheHomeWebViewAsksFirstAndYesHandsTheFileToTheSystem() throws Exception {
		// Set before start so that the home screen shows its web view with this page.
		server.home.getJSONObject("Config").put("WebUrl", "/web/home.html");
		AppTest.storeLogin("demo-login");
		main home = AppTest.start();
		WebView web = (WebView) home.findViewById(R.id.home_web);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(FILES + "/web/home.html", shadowOf(web).getLastLoadedUrl());
		// Calls the download listener directly; the download must ask for confirmation before
		// anything starts.
		shadowOf(web).getDownloadListener().onDownloadStart(FILES + "/web/brochure.txt", "", "attachment", "text/plain", 43);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The yes answer starts the viewer intent, which can be read only once the looper has run.
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(FILES + "/web/brochure.txt", view.getDataString());
	}
}
