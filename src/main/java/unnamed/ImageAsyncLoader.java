package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Loads pictures on a worker thread into image views, keeping each loaded picture by URL. The
 * placeholder shows until the picture arrives; a view recycled for another URL meanwhile is left
 * alone.
 */
public final class ImageAsyncLoader
{
	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final Handler handler = new Handler();

	public ImageAsyncLoader(Context context)
	{
	}

	public final void display(Context context, String url, ImageView view, int width,
			int height, Object tag, int corner)
	{
		display(context, url, view, null, width, height, tag, corner);
	}

	public final void display(final Context context, final String url, final ImageView view,
			Bitmap placeholder, int width, int height, Object tag, int corner)
	{
		view.setTag(url);
		Bitmap cached;
		synchronized (cache)
		{
			cached = cache.get(url);
		}
		if (cached != null)
		{
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null)
		{
			view.setImageBitmap(placeholder);
		}
		new Thread(new ImageFetchRunnable(this, context, url, view)).start();
	}

	final void loaded(final String url, final ImageView view, final Bitmap bitmap)
	{
		synchronized (cache)
		{
			cache.put(url, bitmap);
		}
		handler.post(new ImageShowRunnable(url, view, bitmap));
	}
}
