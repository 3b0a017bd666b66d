package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.main;

/**
 * Picks a login path from the stored login string, waits on the latch until that path counts
 * down, then loads the home.
 */
public final class StartupRunnable
		implements Runnable
{
	final main activity;

	public StartupRunnable(main act)
	{
		activity = act;
	}


	public final void run()
	{
		try
		{
			ApiClient.debug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");

			main.getHandler().post(new LoadContentRunnable(this));

			SharedPreferences pref = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
			main.setPrefs(activity, new PrefsEditor(pref));

			String loginStr = main.getPrefs(activity).getString("loginstr");
			AppConfig.loginStr = loginStr;

			// A stored login string with no live login resumes the session directly.
			if (!loginStr.equals("") && !main.loggedIn)
			{
				ApiClient.log("has reg");
				main.loggedIn = true;
				AppConfig.loginStr = loginStr;
				main.initSession(activity);

				main.getLatch().countDown();
				ApiClient.debug("ZhuiDebug", "latch.countDown()");
			}
			else if (loginStr.equals("") && activity.getString(R.string.RegisterAuto).equals(""))
			{
				// No login string and RegisterAuto empty: ask the user to register or log in.
				ApiClient.log("no reg,no reg");
				main.getHandler().post(new ShowRegDialogRunnable(this));
			}
			else if (loginStr.equals("") && !activity.getString(R.string.RegisterAuto).equals(""))
			{
				// No login string and RegisterAuto set: register automatically; RegisterTask counts
				// the latch down.
				ApiClient.log("no reg,auto reg");
				main.getHandler().post(new AutoRegRunnable(this));
			}
			else
			{
				// A login string is present and the user is already logged in.
				ApiClient.log("has login");
				AppConfig.loginStr = loginStr;
				main.initSession(activity);

				main.getLatch().countDown();
				ApiClient.debug("ZhuiDebug", "latch.countDown()");
			}

			ApiClient.debug("ZhuiDebug", "latch.await()");
			// Blocks until some path counts down, so this must not run on the handler thread the
			// posted dialog and registration work need.
			main.getLatch().await();

			ApiClient.debug("ZhuiDebug", "username = " + pref.getString("username", ""));

			// The home loads only when a login string is now present.
			if (!AppConfig.loginStr.equals(""))
			{
				main.loadHome(activity);
			}
		}
		catch (Exception e)
		{
			// Any exception, including an interrupted await, turns loading off and posts the error
			// dialog.
			e.printStackTrace();

			main.setLoading(activity, false);

			main.getHandler().post(new ShowErrorRunnable(this, e));

			return;
		}

		ApiClient.debug("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
	}
};
