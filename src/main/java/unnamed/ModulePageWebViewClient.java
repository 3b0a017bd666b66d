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
	public final void onReceivedSslError(WebView view, SslErrorHandler sslerrorhandler, SslError slserror)
	{
		// Any SSL error cancels the load.
		sslerrorhandler.cancel();
	}

	@Override
	public final void onPageFinished(WebView webview, String s){
		ApiClient.debug("ZhuiDebug", "onPageFinished");
		
		super.onPageFinished(webview, s);
		// Images are unblocked and auto-loaded only after the page finishes. The loading flag is
		// cleared here so a new load can start.
		webview.getSettings().setBlockNetworkImage(false);
		webview.getSettings().setLoadsImagesAutomatically(true);
		webview.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(modulePageView, false);
		CookieSyncManager.getInstance().sync();
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String url){
		boolean result = true;
		// These schemes are handed to another app through ACTION_VIEW. The result stays true, so
		// the WebView never loads them.
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")){ 
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(modulePageView).startActivity(intent);
		}else{
			UrlAction action_url = ApiClient.handleUrl(ModulePageView.getActivity(modulePageView), url);			
			// Only this branch returns false and lets the WebView load the URL. All other actions
			// keep true.
			if (action_url.openInWebView)
			{
				super.shouldOverrideUrlLoading(webview, url);
				result = false;
			}
			else if (action_url.type == UrlActionType.ACTIONGROUP){
				// The value must parse as an int, or NumberFormatException escapes.
				int actionGroupId = Integer.parseInt(action_url.value);
				ApiClient.handleUrl(ModulePageView.getActivity(modulePageView), "actionitems:" + actionGroupId);
			}
		}
		return result;
	}

}
