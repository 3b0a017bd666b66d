/*
 * Only the resolving of the source address runs on the worker thread. The web view is loaded in
 * onPostExecute, on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2543412.ImageViewerActivity;

/**
 * Loads the picture into the viewer's web view at its full size.
 */
public final class ImageViewerTask extends AsyncTask<Void, Void, String>
{
	private ImageViewerActivity activity;
	private String sourceId;

	public ImageViewerTask(ImageViewerActivity activity, String sourceId)
	{
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected final String doInBackground(Void... params)
	{
		// Both numbers are passed as zero.
		return ApiClient.resolveUrl(activity, sourceId, 0, 0);
	}

	@Override
	protected final void onPostExecute(String url)
	{
		activity.webView.loadUrl(url);
	}
}
