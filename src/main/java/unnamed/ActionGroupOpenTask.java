package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client2543412.R;

/**
 * Fetches an action group of the server off the UI thread and opens its first action; a refusal
 * or failure shows the error.
 */
public final class ActionGroupOpenTask extends AsyncTask<String, Void, ActionList>
{
	private Context context;

	public ActionGroupOpenTask(Context context)
	{
		this.context = context;
	}

	@Override
	protected final ActionList doInBackground(String... id)
	{
		try
		{
			return new ActionList(HttpClient.request(context, AppConfig.getBaseUrl(context, "")
					+ "/module/ActionItems." + AppConfig.extension + "?ID=" + id[0]
					+ AppConfig.getParams(context), 0, false, true));
		}
		catch (Exception e)
		{
			ApiClient.log("ActionGroupOpenTask", "action group " + id[0], e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(ActionList list)
	{
		if (list == null || !list.success || list.actions.isEmpty())
		{
			ActionHandler.showError((Activity) context, list == null
					? context.getString(R.string.server_error) : list.message, list);
		}
		else
		{
			ActionHandler.handle(context, list.actions.get(0), null);
		}
	}
}
