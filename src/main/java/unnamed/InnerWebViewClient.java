package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import cn.ralrotra.client2543412.view.InnerWebView;

//webview内部客户端
public final class InnerWebViewClient extends WebViewClient{

	/**
	 * The view whose handler, back history and context every callback here uses.
	 */
	final InnerWebView webView;

	public InnerWebViewClient(InnerWebView innerwebview){
		super();
		webView = innerwebview;
	}

	@Override
	public final void onReceivedError(WebView webview, int i, String s, String s1){
		// Posted to the view's handler so the error display runs on that handler's thread; only
		// the description string is passed on.
		webView.mHandler.post(new InnerWebViewErrorRunnable(this, s));
	}

	@Override
	@TargetApi(8)
	public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError slserror){
		
		// Every certificate error cancels the load, so a page with an SSL error is never shown.
		sslerrorhandler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView webview, String s, boolean flag){
		// Every visited URL is pushed to back history except Jump.aspx links under the app's base
		// URL.
		if(s.indexOf("Jump.aspx?") < 0 || !s.startsWith(AppConfig.getBaseUrl(webview.getContext(), "")))
			webView.historyback.push(new HistoryEntry(s, false, true));
		
	}

	@Override
	public final void onPageFinished(WebView webview, String s){
		webview.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = webview.getTitle();
		// A null title is stored as an empty string, so later readers need no null check.
		if(webView.OrgTitle == null)
			webView.OrgTitle = "";
		webView.mHandler.post(new InnerWebViewPageFinishedRunnable(this));
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(webview, s);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String s){
		
		// Runs for every URL, including the redirect-host case below, where the result is not
		// used.
		UrlAction action_url = ApiClient.handleUrl(webView.context, s);
		
		// Redirect-host links go to one specific installed package if it can handle them. The
		// WebView still loads the URL either way, since this returns false.
		if (s.startsWith("http://redirect.simba.taobao.com")){
			Uri uri = Uri.parse(s);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			PackageManager pManager = webView.context.getPackageManager();
			List<ResolveInfo> resolve = pManager.queryIntentActivities(intent, 0);
			for(ResolveInfo ri: resolve){
				if(ri.activityInfo.packageName.equals("com.taobao.taobao")){
					intent.setPackage(ri.activityInfo.packageName);
					webView.context.startActivity(intent);
					break;
				}
			}
			return false;
			
		}else{
			if(action_url.openInWebView){
				super.shouldOverrideUrlLoading(webview, s);
				return false;
			}else if(action_url.type == UrlActionType.ACTIONGROUP){
				// The value must parse as a decimal int, or NumberFormatException escapes this
				// callback.
				int actionGroupId = Integer.parseInt(action_url.value);
				ApiClient.handleUrl(webView.context, "actionitems:" + actionGroupId);
			}
			// True means the WebView does not load the URL itself.
			return true;
		}
	}
	
}
