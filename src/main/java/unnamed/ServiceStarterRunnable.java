/*
 * Sends the push token to the server when needed, then starts the background service that matches
 * the app mode. The token is sent only in "socket" mode, and only when it has not been sent yet or
 * differs from the stored TSID; success records both in the shared preference helper. Mode "http"
 * starts the check service and "socket" starts the push service, each only if it is not already
 * running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2543412.CheckNewService;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.main;
import cn.ralrotra.push.TuisongService;

public final class ServiceStarterRunnable implements Runnable
{
	private Context context;

	public ServiceStarterRunnable(Context ctx)
	{
		context = ctx;
	}

	@Override
	public final void run()
	{
		try
		{
			ApiClient.log("mSPUtil.getBoolean(haveSend) = "
					+ main.getSpUtil().getBoolean("haveSend"));
			ApiClient.log("mSPUtil.getString(TSID) = "
					+ main.getSpUtil().getString("TSID"));
			ApiClient.log("TSID = " + main.token);

			if (!main.getSpUtil().getBoolean("haveSend")
					|| !main.getSpUtil().getString("TSID").equals(main.token))
			{
				if (context.getString(R.string.AppMode).equals("socket"))
				{
					ApiClient.log("sendToken");

					String url = AppConfig.getBaseUrl(context, "")
                            + "/apns/Bind."
                            + AppConfig.extension + "?TOKEN="
                            + main.token
                            + AppConfig.getParams(context);

					// The TokenResult is created and discarded; if the request throws, the flag
					// updates below are skipped.
					new TokenResult(HttpClient.request(context, url, 0, false, true));

					main.getSpUtil().putString("TSID", main.token);
					main.getSpUtil().putBoolean("haveSend", true);
					ApiClient.log("saveToken");
				}
			}

			ApiClient.log("startService");

			if (context.getString(R.string.AppMode).equals("http"))
			{
				if (!main.isServiceRunning(context, "cn.ralrotra.client2543412.CheckNewService"))
				{
					context.startService(new Intent(context, CheckNewService.class));
				}
			}

			if (context.getString(R.string.AppMode).equals("socket"))
			{
				if (!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService"))
				{
					context.startService(new Intent(context, TuisongService.class));
				}
			}

			ApiClient.log("startServiceOK");
		}
		catch (Exception e)
		{
			// Any failure clears TSID and haveSend, so in socket mode the next run sends the token
			// again.
			e.printStackTrace();

			main.getSpUtil().putString("TSID", "");
			main.getSpUtil().putBoolean("haveSend", false);
		}
	}
};
