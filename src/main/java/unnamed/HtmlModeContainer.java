/*
 * Runs on the UI thread, posted by HtmlLoadRunnable, and sets up the web page screen before its
 * first page loads. Each found view is handed to an activity setter, and HtmlNavClickListener
 * later tells the buttons apart through the matching getters, so these setters must run before any
 * tap. The web view gets its settings, clients and touch listener, then loads the resolved start
 * address. With ad info, the banner icon's fetch starts here while the loader thread waits on the
 * activity's ready latch.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2543412.HtmlModeActivity;
import cn.ralrotra.client2543412.R;

/**
 * Binds the web page screen's views on the UI thread: the web view with its clients and page,
 * the top bar's buttons, the floating buttons, and the ad banner's icon when there is one. Its
 * listeners reach the loader as host.
 */
final class HtmlModeContainer implements Runnable
{
	final HtmlLoadRunnable host;

	HtmlModeContainer(HtmlLoadRunnable htmlLoadRunnable)
	{
		host = htmlLoadRunnable;
	}

	public final void run()
	{
		HtmlModeActivity activity = host.activity;
		// The web view is stored first because every later step, and the nav listener, goes
		// through activity.webView.
		activity.webView = (WebView) activity.findViewById(R.id.webview);
		HtmlModeActivity.setTopBar(activity, (LinearLayout) activity.findViewById(R.id.topbar));
		HtmlNavClickListener nav = new HtmlNavClickListener(activity);
		// One listener object serves all four buttons; it compares the clicked view with each
		// getter, and anything else is ignored.
		HtmlModeActivity.setNavBack(activity, (ImageView) activity.findViewById(R.id.nav_back)).setOnClickListener(nav);
		HtmlModeActivity.setNavForward(activity, (ImageView) activity.findViewById(R.id.nav_forward)).setOnClickListener(nav);
		HtmlModeActivity.setNavRefresh(activity, (ImageView) activity.findViewById(R.id.nav_refresh)).setOnClickListener(nav);
		HtmlModeActivity.setNavClose(activity, (ImageView) activity.findViewById(R.id.nav_close)).setOnClickListener(nav);
		// Home and more get touch listeners built with this container instead of the shared click
		// listener.
		HtmlModeActivity.setNavHome(activity, (ImageView) activity.findViewById(R.id.nav_home)).setOnTouchListener(new HtmlTopDragListener(this));
		HtmlModeActivity.setNavMore(activity, (ImageView) activity.findViewById(R.id.nav_more)).setOnTouchListener(new HtmlBottomDragListener(this));
		activity.webView.getSettings().setJavaScriptEnabled(true);
		activity.webView.setWebViewClient(new WebViewClient());
		// The chrome client is a FileChooserChromeClient wrapped around a plain WebChromeClient.
		activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		activity.webView.setOnTouchListener(new HtmlTouchListener(this));
		// The address is resolved with zeros for both numbers and kept in currentUrl before the
		// load starts.
		activity.currentUrl = ApiClient.resolveUrl(activity, activity.webModeInfo.url, 0, 0);
		activity.webView.loadUrl(activity.currentUrl);
		// This is the same null check that HtmlLoadRunnable makes before it waits.
		if (activity.advInfo != null)
		{
			new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.adv_icon), activity.advInfo.actionItems)
					.execute(new String[] { ApiClient.resolveUrl(activity, activity.advInfo.imageUrl, 0, 0) });
		}
	}
}
