/*
 * Dialog retry button that marks the activity as loading again and reruns the activity's load
 * runnable on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2543412.main;

final class RetryLoadClickListener
		implements DialogInterface.OnClickListener
{
	private ShowErrorRunnable errorRunnable;

	RetryLoadClickListener(ShowErrorRunnable errorRunnable)
	{
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ApiClient.log("loadContent Start 5");
		main.setLoading(errorRunnable.startup.activity, true);
		new Thread(main.getLoadRunnable(errorRunnable.startup.activity)).start();

	}
};
