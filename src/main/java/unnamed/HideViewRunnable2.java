package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2543412.HtmlModeActivity;

/**
 * Fades the bottom bar out over 1000 ms and sets it to GONE (8), so it no longer takes space.
 */
public final class HideViewRunnable2 implements Runnable
{
	private HtmlModeActivity activity;
	
	public HideViewRunnable2(HtmlModeActivity htmlModeActivity)
	{
		this.activity = htmlModeActivity;
	}

	public final void run()
	{
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		localAlphaAnimation.setDuration(1000L);
		HtmlModeActivity.getBottomBar(activity).startAnimation(localAlphaAnimation);
		HtmlModeActivity.getBottomBar(activity).setVisibility(8);
	}
}
