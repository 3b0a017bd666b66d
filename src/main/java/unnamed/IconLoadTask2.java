/*
 * Loads the splash image off the UI thread and shows it. doInBackground takes the image URL as its
 * first string parameter. It reuses a cached PNG from app-private file storage when one exists;
 * otherwise it downloads, scales and caches the image. onPostExecute puts the bitmap into the
 * target view, makes the view clickable when splashType is 0, and marks the image as shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2543412.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask {

    public IconLoadTask2(PhoneGap phoneGap, Context context, ImageView imageView, ArrayList items) {
        super();
        this.phoneGap = phoneGap;
        mContext = context;
        mBitmapView = imageView;
        this.items = items;
    }

    protected final Object doInBackground(Object params[])
    {
        return lazyImageLoad((String[])params);
    }

    protected final void onPostExecute(Object value)
    {
        Bitmap result = (Bitmap)value;
        if(result != null)
        {
            mBitmapView.setImageBitmap(result);
            if(phoneGap.splashConfig.splashType == 0)
                mBitmapView.setOnClickListener(new IconClickListener2(this));
            PhoneGap.setImageShown(phoneGap,true);
        }
        // Counted down outside the null check, so a failed load still releases the image latch.
        PhoneGap.getImageLatch().countDown();
        return;
    }
    
    private Bitmap lazyImageLoad(String urls[]) {
    	Bitmap bitmap = null;
        try {
            String url = urls[0];
            // The cache name comes from a hash of the URL, so each distinct URL gets its own file
            // and the same URL hits the cache on later runs.
            String fileName = "ZHUI_ICONCACHE_" + DensityUtil.hash(url) + ".png";
            if(phoneGap.getFileStreamPath(fileName).exists()) 
            	bitmap = BitmapFactory.decodeFile(phoneGap.getFileStreamPath(fileName).getAbsolutePath());
            else
            {
                Bitmap originbitmap = HttpClient.downloadBitmap(mContext, url);
                int oh = originbitmap.getHeight();
                int ow = originbitmap.getWidth();
                // The target width is 60% of the display width, and the height keeps the source
                // aspect ratio using integer division. For example, a 1080-wide display gives 648,
                // so a 400x200 source becomes 648x324.
                int wsWidth = phoneGap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                int wsHeight = (oh * wsWidth) / ow;
                bitmap = Bitmap.createScaledBitmap(originbitmap, wsWidth, wsHeight, true);
                originbitmap.recycle();
                try (FileOutputStream fos = phoneGap.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                }
            }
        }
        catch(Exception exception)
        {
            // Any failure ends here, such as a null download (getHeight throws) or a zero source
            // width. The method then returns whatever bitmap was set: null if scaling never
            // happened, or the scaled bitmap if only the cache write failed.
            exception.printStackTrace();
        }
        return bitmap;
    }
    
    private Context mContext;

    private ImageView mBitmapView;

    ArrayList items;

    final PhoneGap phoneGap;
}
