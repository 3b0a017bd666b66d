package unnamed;

import cn.ralrotra.client2543412.OptionListActivity;
import cn.ralrotra.client2543412.R;

/**
 * Asks the server for update info and reports the outcome through the activity handler.
 */
final class UpdateCheckTask implements Runnable
{
	final CheckUpdateClickListener listener;

	UpdateCheckTask(CheckUpdateClickListener clickListener)
	{
		this.listener = clickListener;
	}

	public final void run()
	{
		try
		{
			OptionListActivity localOptionListActivity = listener.adapter.activity;
			String str2 = AppConfig.getBaseUrl(localOptionListActivity, "") + "/utility/Update." + AppConfig.extension + "?" + AppConfig.getParams(localOptionListActivity);
			String str1 = HttpClient.request(localOptionListActivity, str2, 0, true, true);
			UpdateInfo updateInfo = new UpdateInfo(str1);
			// On success, the found-update message and download link go to a dialog; otherwise the
			// parsed result is reported.
			if (updateInfo.result.success)
			{
				String str3 = listener.adapter.activity.getString(R.string.found_update) + "：" + listener.adapter.activity.getString(R.string.new_version) + "\n" + listener.adapter.activity.getString(R.string.last_update) + "：" + updateInfo.lastUpdate + "\n" + listener.adapter.activity.getString(R.string.update_size) + "：" + updateInfo.size;
				String str4 = updateInfo.downloadUrl;
				listener.adapter.activity.handler.post(new UpdateDialogRunnable(this, str3, str4));
				return;
			}
		
			(listener.adapter.activity).handler.post(new UpdateResultRunnable(this, updateInfo));
		}
		catch (Exception e)
		{
			(listener.adapter.activity).handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
