/*
 * Runnable that asks the server's update endpoint about a newer version and posts the outcome
 * through the activity's handler. On success it posts a dialog with the version details and
 * download link. Otherwise it posts a result message, or an error message if anything throws.
 */
package unnamed;

import cn.ralrotra.client2543412.OptionListActivity;
import cn.ralrotra.client2543412.R;

final class UpdateCheckTask implements Runnable
{
	final CheckUpdateClickListener listener;

	UpdateCheckTask(CheckUpdateClickListener listener)
	{
		this.listener = listener;
	}

	public final void run()
	{
		try
		{
			OptionListActivity activity = listener.adapter.activity;
			String url = AppConfig.getBaseUrl(activity, "") + "/utility/Update." + AppConfig.extension + "?" + AppConfig.getParams(activity);
			// Any failure in the request or the parsing is caught below and reported as an error,
			// not a result.
			String reply = HttpClient.request(activity, url, 0, true, true);
			UpdateInfo updateInfo = new UpdateInfo(reply);
			if (updateInfo.result.success)
			{
				String message = listener.adapter.activity.getString(R.string.found_update) + "：" + listener.adapter.activity.getString(R.string.new_version) + "\n" + listener.adapter.activity.getString(R.string.last_update) + "：" + updateInfo.lastUpdate + "\n" + listener.adapter.activity.getString(R.string.update_size) + "：" + updateInfo.size;
				listener.adapter.activity.handler.post(new UpdateDialogRunnable(this, message, updateInfo.downloadUrl));
				// Returning here skips the result post below, so only one runnable is posted per
				// check.
				return;
			}
		
			listener.adapter.activity.handler.post(new UpdateResultRunnable(this, updateInfo));
		}
		catch (Exception e)
		{
			listener.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
