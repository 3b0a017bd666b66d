/*
 * Registers an account automatically in the background and, on success, stores the returned
 * credentials and starts the session. doInBackground builds the registration URL and keeps the
 * response's success flag and message. onPostExecute saves the login string, username and password
 * to the "login" preferences, marks the user as logged in, starts the session and counts down the
 * shared latch. A failed request that still produced a result posts a retry instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.main;

public final class RegisterTask extends AsyncTask
{
	Context context;
	RegResult2 result;
	private boolean registered = false;
	private String title;

	public RegisterTask(Context ctx)
	{
		context = ctx;
	}

	@Override
	protected final Object doInBackground(final Object... args)
	{
		try
		{
			String url = AppConfig.getBaseUrl(context, "")
					+ "/passport/UserRegAuto."
					+ AppConfig.extension + "?DevName="
					+ context.getString(R.string.VersionDisplay)
					+ AppConfig.getParams(context);

			result = new RegResult2(HttpClient.request(context,
					url, 0, false, true));
			registered = result.status.success;
			title = result.status.message;
		}
		catch (Exception e)
		{
			// Any exception leaves registered false. If it happens before result is assigned,
			// result stays null, and onPostExecute neither retries nor counts the latch down.
			e.printStackTrace();
		}

		return registered;
	}

	@Override
	protected final void onPostExecute(Object value)
	{
		if (registered)
		{
			AppConfig.loginStr = result.loginStr;
			String password = result.password;

			// The credentials dialog appears only when the RegisterAuto string is empty.
			if (context.getString(R.string.RegisterAuto).equals(""))
			{
				new AlertDialog.Builder(context)
						.setIcon(R.drawable.icon)
						.setTitle(title)
						.setMessage(
								context.getString(R.string.RegisterComplete)
										+ "：\n\n"
										+ context.getString(R.string.Forum)
										+ "："
										+ result.username
										+ context
												.getString(R.string.Password)
										+ "："
										+ password
										+ "\n\n"
										+ context.getString(R.string.RegisterCompleteWarning))
						.show();
			}

			SharedPreferences pref = context.getSharedPreferences("login",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor e = pref.edit();
			e.putString("loginstr", result.loginStr);
			e.putString("username", result.username);
			e.putString("password", password);
			// commit writes synchronously, so the values are stored before the session starts.
			e.commit();

			main.loggedIn = true;

			ApiClient.log("reg success");

			main.initSession(context);

			main.getLatch().countDown();
			ApiClient.debug("ZhuiDebug", "latch.countDown()");
		} else if (result != null) {
			main.getHandler().post(new RetryRegRunnable(this));
		}


		super.onPostExecute(value);
	}
};
