/*
 * Fades the activity's loading view from opaque to transparent over one second.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2543412.main;

public final class FadeOutRunnable
	implements Runnable
{
	private main activity;
	
	public FadeOutRunnable(main act)
	{
		activity = act;
	}
	
	@Override
    public final void run()
	{
		final AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
		anim.setDuration(1000);
		
		main.getLoadingView(activity).startAnimation(anim);
		// The view is made GONE right after the animation starts, not when it ends.
		main.getLoadingView(activity).setVisibility(View.GONE);
	}
}
