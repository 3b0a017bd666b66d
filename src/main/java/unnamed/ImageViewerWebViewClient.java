/*
 * WebView client for the image viewer that shows a long toast whenever a page fails to load. The
 * toast holds the load-error text followed by the WebView's error description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2543412.ImageViewerActivity;
import cn.ralrotra.client2543412.R;

public final class ImageViewerWebViewClient extends WebViewClient
{
	private ImageViewerActivity activity;
	
	public ImageViewerWebViewClient(ImageViewerActivity imageViewerActivity)
	{
		activity = imageViewerActivity;
	}
	
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		Toast.makeText(activity, activity.getString(R.string.loaderror) + ": " + description, Toast.LENGTH_LONG).show();
	}

	public final void onPageFinished(WebView view, String url)
	{
		// This only defers to the default behaviour; nothing extra runs when a page finishes.
		super.onPageFinished(view, url);
	}
}
