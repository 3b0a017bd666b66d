package unnamed;

import cn.ralrotra.client2543412.PhoneGap;

/**
 * The steps of a PhoneGap page, run on a background thread and each done on the UI thread: the
 * splash, and once its picture is in, its timed hide and the plugin; the start page loads when
 * the splash has gone.
 */
public final class GapHost implements Runnable
{
	final PhoneGap phoneGap;

	public GapHost(PhoneGap phoneGap)
	{
		this.phoneGap = phoneGap;
	}

	public final void run()
	{
		phoneGap.handler.post(new SplashLayoutTask(this));
		try
		{
			// Only a splash with a picture loads one (SplashLayoutTask).
			if (phoneGap.splashConfig.splashType == 0 || phoneGap.splashConfig.splashType == 1)
			{
				PhoneGap.getImageLatch().await();
			}
			phoneGap.handler.post(new DelayedHideTask(this));
			phoneGap.handler.post(new PluginRegisterTask(this));
			PhoneGap.getSplashLatch().await();
		}
		catch (InterruptedException e)
		{
			return;
		}
		phoneGap.handler.post(new LoadUrlTask(this));
	}
}
