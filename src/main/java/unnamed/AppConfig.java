package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client2543412.R;

/**
 * Server address and the parameters every request carries. The address is the server_url string
 * resource; loginStr is the stored login of the current user.
 */
public final class AppConfig
{
	public static String extension = "aspx";
	public static String loginStr = "";

	public static String getBaseUrl(Context context, String path)
	{
		return context.getString(R.string.server_url) + path;
	}

	public static String getParams(Context context)
	{
		int version = 0;
		try
		{
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return "&AppID=" + context.getPackageName() + "&Version=" + version + "&LoginStr="
				+ URLEncoder.encode(loginStr == null ? "" : loginStr);
	}
}
