package cn.ralrotra.client2543412;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that passes the page's progress and title on to another one, for subclasses
 * that add their own handling (file picks, alerts).
 */
public class MyWebChromeClient extends WebChromeClient {
	protected final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		client.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		client.onReceivedTitle(view, title);
	}
}
