/*
 * Drives a ModulePageView's WebView. Certificate errors stop loading. A finished page turns images
 * on, becomes visible and clears the view's loading flag. Mail, map and phone links open through a
 * view intent; other URLs go through ApiClient.handleUrl, which can load them in place or run an
 * action group.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2543412.view.ModulePageView;

//module页面webview客户端
public final class ModulePageWebViewClient extends WebViewClient {

	private ModulePageView modulePageView;

	public ModulePageWebViewClient(ModulePageView modulePageView){
		this.modulePageView = modulePageView;
	}
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon){
		ApiClient.debug("ZhuiDebug", "onPageStarted:" + url);
	}
	
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url){
		ApiClient.debug("ZhuiDebug", "onPageFinished");
		
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(modulePageView, false);
		CookieSyncManager.getInstance().sync();
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url){
		boolean result = true;
		// These schemes are matched before handleUrl, so handleUrl never sees them, and true keeps
		// the WebView from loading them.
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")){ 
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(modulePageView).startActivity(intent);
		}else{
			UrlAction action = ApiClient.handleUrl(ModulePageView.getActivity(modulePageView), url);			
			if (action.openInWebView)
			{
				super.shouldOverrideUrlLoading(view, url);
				result = false;
			}
			else if (action.type == UrlActionType.ACTIONGROUP){
				// value must parse as an integer; for example, "7" is re-sent as "actionitems:7",
				// and result stays true.
				int actionGroupId = Integer.parseInt(action.value);
				ApiClient.handleUrl(ModulePageView.getActivity(modulePageView), "actionitems:" + actionGroupId);
			}
		}
		return result;
	}

}
