/*
 * Loads an icon bitmap off the main thread, either from a private-file cache keyed on a hash of
 * the URL or by downloading, scaling and caching it. Back on the main thread, the bitmap is shown,
 * a tap listener that opens the first item is added when the config mode is 0, and the icon-ready
 * flag is set. The shared latch is counted down whether or not a bitmap was produced, so anything
 * waiting on it is released even on failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2543412.main;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask3 extends AsyncTask
{
	final main activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	protected final Object doInBackground(final Object[] args)
	{
		// Only the first string argument, the URL, is used.
		return this.loadIcon((String[]) args);
	}

	protected final void onPostExecute(final Object result)
	{
		final Bitmap bitmap = (Bitmap) result;

		if (bitmap != null)
		{
			this.imageView.setImageBitmap(bitmap);

			if (main.getState(activity).config.mode == 0)
			{
				this.imageView
						.setOnClickListener(new IconClickListener3(this));
			}

			main.setIconsReady(activity, true);
		}

		main.getLatch().countDown();
	}

	public IconLoadTask3(final main activity, Context context,
			final ImageView imageView, final ArrayList items)
	{
	    super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadIcon(final String[] args)
	{
		Bitmap bitmap = null;

		try
		{
			final String url = args[0];
			String filename = "ZHUI_ICONCACHE_" + DensityUtil.hash(url)
					+ ".png";

			if (activity.getFileStreamPath(filename).exists())
			{
				File file = activity.getFileStreamPath(filename);
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			}
			else
			{
				Bitmap bm = HttpClient.downloadBitmap(this.context,
						url);
				int origHeight = bm.getHeight();
				int origWidth = bm.getWidth();
				// scale to 60% of the screen width, keeping the aspect ratio
				int newWidth = (activity.getWindowManager()
						.getDefaultDisplay().getWidth()) * 60 / 100;
				// For example, on a screen 1080 pixels wide newWidth is 648, so a 200x100 download
				// becomes 648x324.
				int newHeight = newWidth * origHeight / origWidth;
				bitmap = Bitmap.createScaledBitmap(bm, newWidth, newHeight,
						true);
				bm.recycle();
				try (FileOutputStream fos = activity.openFileOutput(filename,
						Context.MODE_PRIVATE))
				{
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				}
			}
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}

		return bitmap;
	}
};
