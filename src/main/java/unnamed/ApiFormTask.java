package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;

/**
 * Calls a form API of the server and shows its reply (ActionModel) as a form page: the type-3
 * action's form, and the answer to a submitted form.
 */
public final class ApiFormTask extends AsyncTask
{
	private Context context;
	private ActionItem item;
	private String url;
	private ActionModel model;
	private LoadingDialog progress;

	/**
	 * The loading dialog is shown at construction, so this task must be created on the UI thread.
	 */
	public ApiFormTask(Context context, ActionItem item, String url)
	{
		this.context = context;
		this.item = item;
		this.url = url;
		progress = LoadingDialog.create(context);
		progress.show();
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			model = new ActionModel(HttpClient.request(context, url, 0, true, false));
		}
		catch (Exception e)
		{
			ApiClient.log("ApiFormTask", url, e);
		}
		return model;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		progress.dismiss();
		if (model == null)
		{
			ActionHandler.showError((Activity) context, context.getString(R.string.server_error), null);
		}
		else if (!model.status.success)
		{
			ActionHandler.showError((Activity) context, model.status.message, model.status);
		}
		else
		{
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", item);
			intent.putExtra("ApiFormShowList", model);
			context.startActivity(intent);
		}
	}
}
