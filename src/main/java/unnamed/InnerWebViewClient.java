/*
 * Routes an InnerWebView's page events. Load errors and finished loads go to runnables posted on
 * the view's handler, and certificate errors stop the load. Visited URLs other than internal jump
 * pages join the view's back history. ApiClient.handleUrl resolves each clicked link, choosing
 * whether to load it in place, open another app or run an action group.
 */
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

	final InnerWebView webView;

	public InnerWebViewClient(InnerWebView webView){
		super();
		this.webView = webView;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
		webView.mHandler.post(new InnerWebViewErrorRunnable(this, description));
	}

	@Override
	@TargetApi(8)
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
		
		// Any certificate error cancels the request, so the page does not load.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload){
		// A URL is skipped only when it both contains "Jump.aspx?" and starts with the base URL.
		// For example, base + "/Jump.aspx?id=3" is not recorded, while the same path on another
		// host is.
		if(url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig.getBaseUrl(view.getContext(), "")))
			webView.historyback.push(new HistoryEntry(url, false, true));
		
	}

	@Override
	public final void onPageFinished(WebView view, String url){
		view.getSettings().setBlockNetworkImage(false);
		// The title is stored before the runnable is posted, with null turned into "", so it is
		// already set when that runnable runs.
		webView.OrgTitle = view.getTitle();
		if(webView.OrgTitle == null)
			webView.OrgTitle = "";
		webView.mHandler.post(new InnerWebViewPageFinishedRunnable(this));
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url){
		
		// handleUrl runs for every URL, including the redirect host below, so its effects happen
		// before any branch is chosen.
		UrlAction urlAction = ApiClient.handleUrl(webView.context, url);
		
		if (url.startsWith("http://redirect.simba.taobao.com")){
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			PackageManager pManager = webView.context.getPackageManager();
			List<ResolveInfo> resolve = pManager.queryIntentActivities(intent, 0);
			// Only an activity from the one named package is launched. Returning false lets the
			// WebView load the URL whether or not that activity started.
			for(ResolveInfo ri: resolve){
				if(ri.activityInfo.packageName.equals("com.taobao.taobao")){
					intent.setPackage(ri.activityInfo.packageName);
					webView.context.startActivity(intent);
					break;
				}
			}
			return false;
			
		}else{
			if(urlAction.openInWebView){
				super.shouldOverrideUrlLoading(view, url);
				return false;
			}else if(urlAction.type == UrlActionType.ACTIONGROUP){
				// parseInt throws unless value is a decimal integer; for example, "12" is reissued
				// as "actionitems:12". Returning true stops the WebView from loading the URL.
				int actionGroupId = Integer.parseInt(urlAction.value);
				ApiClient.handleUrl(webView.context, "actionitems:" + actionGroupId);
			}
			return true;
		}
	}
	
}
