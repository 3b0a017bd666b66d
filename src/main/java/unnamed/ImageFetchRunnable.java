/*
 * Runs on its own thread, started by ImageAsyncLoader.display for a URL that is not yet cached,
 * and hands each decoded picture back through loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Downloads one picture for ImageAsyncLoader.
 */
final class ImageFetchRunnable implements Runnable
{
	private ImageAsyncLoader loader;
	private Context context;
	private String url;
	private ImageView view;

	ImageFetchRunnable(ImageAsyncLoader loader, Context context, String url, ImageView view)
	{
		this.loader = loader;
		this.context = context;
		this.url = url;
		this.view = view;
	}

	public final void run()
	{
		try
		{
			Bitmap bitmap = HttpClient.downloadBitmap(context, url);
			// A null result from decoding is neither cached nor shown, so the view keeps its
			// placeholder.
			if (bitmap != null)
			{
				loader.loaded(url, view, bitmap);
			}
		}
		catch (Exception e)
		{
			// Failures are only logged, so the view keeps what it shows.
			ApiClient.log("Image", url, e);
		}
	}
}
