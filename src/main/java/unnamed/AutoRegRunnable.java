/*
 * Each time it runs, starts a new RegisterTask on the activity held by the StartupRunnable it was
 * given.
 */
package unnamed;

/**
 * Registers the device's account automatically.
 */
public final class AutoRegRunnable implements Runnable
{
	final StartupRunnable startup;

	public AutoRegRunnable(StartupRunnable runnable)
	{
		startup = runnable;
	}

	public final void run()
	{
		new RegisterTask(startup.activity).execute();
	}
}
