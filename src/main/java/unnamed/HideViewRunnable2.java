/*
 * Runnable that fades the HTML mode activity's bottom bar out over one second and hides it.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2543412.HtmlModeActivity;

public final class HideViewRunnable2 implements Runnable
{
	private HtmlModeActivity activity;
	
	public HideViewRunnable2(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(1000L);
		HtmlModeActivity.getBottomBar(activity).startAnimation(animation);
		// GONE, unlike INVISIBLE, also frees the bar's space in the layout.
		HtmlModeActivity.getBottomBar(activity).setVisibility(View.GONE);
	}
}
