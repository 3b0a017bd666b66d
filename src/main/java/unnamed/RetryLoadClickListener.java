package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.main;

final class RetryLoadClickListener
		implements DialogInterface.OnClickListener
{
	private ShowErrorRunnable holder;

	RetryLoadClickListener(ShowErrorRunnable runnable)
	{
		holder = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ApiClient.log("loadContent Start 5");
		main.setLoading(holder.startup.activity, true);
		// A retry turns loading back on and reruns the load on a new thread, off the UI thread.
		new Thread(main.getLoadRunnable(holder.startup.activity)).start();

	}
};
