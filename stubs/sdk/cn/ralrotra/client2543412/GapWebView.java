package cn.ralrotra.client2543412;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.ApiClient;

/**
 * The web view of a PhoneGap page, in the shape of the Cordova 2.x app view that the page's code
 * calls (no Cordova build of that version is served): it keeps its links inside, and its plugin
 * manager makes each registered plugin reachable from the page's script under its service name.
 */
public class GapWebView extends WebView {
	public final PluginManager pluginManager = new PluginManager();

	public GapWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient());
	}

	public class PluginManager {
		public void addService(String service, String className) {
			try {
				addJavascriptInterface(Class.forName(className).newInstance(), service);
			} catch (Exception e) {
				ApiClient.log("PluginManager", className, e);
			}
		}
	}
}
