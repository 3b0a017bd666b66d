package unnamed;

import cn.ralrotra.client2543412.main;

/**
 * First step of the start: shows the loading view while the login path runs.
 */
public final class LoadContentRunnable implements Runnable
{
	final StartupRunnable startup;

	public LoadContentRunnable(StartupRunnable startup)
	{
		this.startup = startup;
	}

	public final void run()
	{
		main.setLoading(startup.activity, true);
	}
}
