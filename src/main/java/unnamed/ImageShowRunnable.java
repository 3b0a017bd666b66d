package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a loaded picture, unless the view now waits for another URL.
 */
final class ImageShowRunnable implements Runnable
{
	private String url;
	private ImageView view;
	private Bitmap bitmap;

	ImageShowRunnable(String url, ImageView view, Bitmap bitmap)
	{
		this.url = url;
		this.view = view;
		this.bitmap = bitmap;
	}

	public final void run()
	{
		if (url.equals(view.getTag()))
		{
			view.setImageBitmap(bitmap);
		}
	}
}
