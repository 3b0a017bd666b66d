package unnamed;

import cn.ralrotra.client2543412.main;

/**
 * Shows the loaded home content on the UI thread.
 */
public final class ShowHomeRunnable implements Runnable
{
	private main activity;

	public ShowHomeRunnable(main act)
	{
		activity = act;
	}

	public final void run()
	{
		main.showHome(activity);
	}
}
