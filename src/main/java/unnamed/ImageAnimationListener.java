/*
 * Turns the history view's arrow image while the photo panel slides in: to 180 degrees when the
 * slide starts and to 360 when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

final class ImageAnimationListener
implements android.view.animation.Animation.AnimationListener
{
	private MessageClickListener parent;
	
	ImageAnimationListener(MessageClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		// View.setRotation exists only from Honeycomb (API 11), so older devices skip the turn.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			WeShopMessageHistroyListView.getArrowView(parent.adapter.listView).setRotation(360F);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}
	
	@Override
	public final void onAnimationStart(Animation animation)
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			WeShopMessageHistroyListView.getArrowView(parent.adapter.listView).setRotation(180F);
	}
}
