/*
 * doInBackground resolves the address and downloads on a worker thread. onPostExecute then runs on
 * the UI thread, where the view's background can be changed. A failed download logs the error and
 * yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * Loads a picture off the UI thread and makes it the background of a view.
 */
public final class ImageLoadTask extends AsyncTask<Void, Void, Bitmap>
{
	private BaseActivity activity;
	private View target;
	private String url;

	public ImageLoadTask(BaseActivity activity, View target, String url)
	{
		this.activity = activity;
		this.target = target;
		this.url = url;
	}

	@Override
	protected final Bitmap doInBackground(Void... none)
	{
		try
		{
			// The address is resolved inside doInBackground, so the resolving also stays off the
			// UI thread.
			return HttpClient.downloadBitmap(activity, ApiClient.resolveUrl(activity, url, 0, 0));
		}
		catch (Exception e)
		{
			ApiClient.log("ImageLoadTask", url, e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap)
	{
		// Null means the download failed, and the view keeps its current background.
		if (bitmap != null)
		{
			target.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
		}
	}
}
