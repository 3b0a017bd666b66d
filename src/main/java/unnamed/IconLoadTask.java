/*
 * Background task that fetches an icon by URL, caches it as a PNG in app-private storage and shows
 * it in an image view. It decodes a cached file named from a hash of the URL when one exists.
 * Otherwise it downloads the image, scales it to 60% of the screen width and saves it. On
 * completion it shows the icon and makes it clickable when the advert's action type is 0. It
 * counts down the ready latch whether or not loading succeeded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2543412.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
	final HtmlModeActivity activity;
	private ImageView imageView;
    private Context context;
    ArrayList items;
    
	public IconLoadTask(HtmlModeActivity htmlModeActivity,Context context, ImageView imageView,ArrayList items)
	{
		super();
		this.activity = htmlModeActivity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadIcon((String[])params);
	}

	private Bitmap loadIcon(String... params)
	{
		Bitmap icon = null;
		try
		{
			String url = params[0];
			int height,imgWidth;
			String img = "ZHUI_ICONCACHE_" + DensityUtil.hash(url);
			img += ".png";
			if (activity.getFileStreamPath(img).exists())
			{
				String local = activity.getFileStreamPath(img).getAbsolutePath();
				icon = BitmapFactory.decodeFile(local);
			}
			else
			{
				Bitmap downloaded = HttpClient.downloadBitmap(context, url);
				height = downloaded.getHeight();
				imgWidth = downloaded.getWidth();
				int resizeWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				// The height keeps the aspect ratio: on a 1080-pixel-wide screen the width is 648,
				// so a 400 by 200 download becomes 648 by 324.
				int resizeHeight = resizeWidth * height / imgWidth;
				icon = Bitmap.createScaledBitmap(downloaded, resizeWidth, resizeHeight, true);
				downloaded.recycle();
				try (FileOutputStream fileos = activity.openFileOutput(img, Context.MODE_PRIVATE))
				{
					icon.compress(Bitmap.CompressFormat.PNG, 90, fileos);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return icon;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Bitmap icon = (Bitmap)result;
		if (icon != null)
		{
			this.imageView.setImageBitmap(icon);
			if (this.activity.advInfo.actionType == 0) this.imageView.setOnClickListener(new IconClickListener(this));
			HtmlModeActivity.setTouching(this.activity,true);
		}
		HtmlModeActivity.getReadyLatch().countDown();
	}
}
