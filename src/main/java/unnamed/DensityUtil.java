package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

/**
 * Small device helpers: network state, pixel sizes and file-name hashes.
 */
public final class DensityUtil
{
	public static boolean isConnected(Context context)
	{
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static int dip2px(Context context, float dip)
	{
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getLayoutId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/**
	 * The id of the app's drawable of that name, or 0 when there is none.
	 */
	public static int getDrawableId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * Whether the user is logged in to the shop; if not, the shop login opens.
	 */
	public static boolean checkLogin(Context context)
	{
		if (!cn.ralrotra.client2543412.MyApplication.wsLoggedIn)
		{
			ActionItem login = new ActionItem();
			login.type = 200020;
			login.title = context.getString(cn.ralrotra.client2543412.R.string.weshop_login_needed);
			ActionHandler.handle(context, login, null);
		}
		return cn.ralrotra.client2543412.MyApplication.wsLoggedIn;
	}

	public static String hash(String text)
	{
		try
		{
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
			{
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		}
		catch (Exception e)
		{
			return Integer.toHexString(text.hashCode());
		}
	}

	public static Bitmap drawableToBitmap(Drawable drawable)
	{
		if (drawable instanceof BitmapDrawable)
		{
			return ((BitmapDrawable) drawable).getBitmap();
		}
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * The bitmap scaled from pixels to the screen's density (twice as large at 2.0).
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap)
	{
		float density = Resources.getSystem().getDisplayMetrics().density;
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * density), Math.round(bitmap.getHeight() * density), true);
	}

	/**
	 * The bitmap as JPEG bytes; with needRecycle the bitmap is recycled afterwards.
	 */
	public static byte[] toBytes(Bitmap bitmap, boolean needRecycle)
	{
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		if (needRecycle)
		{
			bitmap.recycle();
		}
		return out.toByteArray();
	}
}
