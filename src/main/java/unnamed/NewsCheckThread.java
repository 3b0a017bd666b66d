package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ralrotra.client2543412.CheckAlarmReceiver;
import cn.ralrotra.client2543412.R;

/**
 * Asks the server for the news after the last one this device has seen, and hands each on as
 * this build's push broadcast, which BootReceiver turns into the notification that opens
 * AlarmAlert.
 */
public final class NewsCheckThread extends Thread
{
	private Context context;

	public NewsCheckThread(CheckAlarmReceiver receiver, Context ctx)
	{
		context = ctx;
	}

	@Override
	public final void run()
	{
		try
		{
			String url = AppConfig.getBaseUrl(context, "") + "/apns/NewsCheck." + AppConfig.extension
					+ "?LastID=" + getLastId(context) + AppConfig.getParams(context);
			JSONArray news = new JSONObject(HttpClient.request(context, url, 0, false, true)).getJSONArray("News");
			for (int i = 0; i < news.length(); i++)
			{
				post(context, news.getJSONObject(i));
			}
		}
		catch (Exception e)
		{
			ApiClient.log("CheckNewService", "news check failed", e);
		}
	}

	/**
	 * The id of the newest item handed on so far; 0 before the first.
	 */
	public static long getLastId(Context context)
	{
		return context.getSharedPreferences("cn.ralrotra.client2543412_preferences", Context.MODE_PRIVATE).getLong("NewLastID", 0);
	}

	/**
	 * Remembers the item's id and sends the push broadcast with the six extras.
	 */
	public static void post(Context context, JSONObject news) throws Exception
	{
		Intent intent = new Intent("android.cn.zhui.push" + context.getString(R.string.pushId));
		intent.setPackage(context.getPackageName());
		intent.putExtra("SCID", news.optInt("SCID"));
		intent.putExtra("SoftID", news.optInt("SoftID"));
		intent.putExtra("NewLastID", news.getLong("NewLastID"));
		intent.putExtra("NewContent", news.optString("NewContent"));
		intent.putExtra("ZhuiType", news.optInt("ZhuiType"));
		intent.putExtra("ZhuiID", news.optInt("ZhuiID"));
		context.getSharedPreferences("cn.ralrotra.client2543412_preferences", Context.MODE_PRIVATE).edit()
				.putLong("NewLastID", news.getLong("NewLastID")).commit();
		context.sendBroadcast(intent);
	}
}
