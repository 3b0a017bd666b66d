package unnamed;

import cn.ralrotra.client2543412.HtmlModeActivity;

/**
 * Builds the web page screen: the views are bound on the UI thread (HtmlModeContainer), and
 * with an ad banner this thread waits until its icon is in, then starts the banner's timeout.
 */
public final class HtmlLoadRunnable implements Runnable
{
	final HtmlModeActivity activity;

	public HtmlLoadRunnable(HtmlModeActivity htmlModeActivity)
	{
		this.activity = htmlModeActivity;
	}

	public final void run()
	{
		activity.handler.post(new HtmlModeContainer(this));
		if (activity.advInfo != null)
		{
			try
			{
				HtmlModeActivity.getReadyLatch().await();
			}
			catch (InterruptedException e)
			{
				return;
			}
			activity.handler.postDelayed(HtmlModeActivity.getTimeoutTask(activity), activity.advInfo.delay);
		}
	}
}
