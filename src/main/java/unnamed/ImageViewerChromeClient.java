/*
 * Forwards WebView loading progress to the image viewer activity's window progress indicator.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2543412.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{
	private ImageViewerActivity activity;
	
	public ImageViewerChromeClient(ImageViewerActivity imageViewerActivity)
	{
		activity = imageViewerActivity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress)
	{
		// WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 50 percent
		// becomes 5000.
		activity.setProgress(newProgress * 100);
	}
}
