/*
 * Closes the photo panel by sliding it up one screen height over 500 ms.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

final class PanelHideListener
implements android.view.View.OnClickListener
{
	private MessageClickListener parent;
	
	PanelHideListener(MessageClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onClick(View view)
	{
		// The panel moves from its place to a full screen height above, the reverse of the slide
		// MessageClickListener starts.
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -parent.adapter.activity.screenHeight);
		animation.setDuration(500L);
		WeShopMessageHistroyListView.getPhotoPanel(parent.adapter.listView).startAnimation(animation);
		WeShopMessageHistroyListView.getPhotoPanel(parent.adapter.listView).setVisibility(View.GONE);
	}
}
