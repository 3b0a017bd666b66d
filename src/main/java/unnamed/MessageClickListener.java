/*
 * Opens the photo panel for one message's photo. It looks through the history view's photo list
 * for the PhotoItem whose id matches the message's photoId. It then sizes the photo view to a
 * square of three fifths of the screen width, loads the image, fills in name and time, and slides
 * the panel down from above the screen over 500 ms. The panel's close view is wired to
 * PanelHideListener and the animation to ImageAnimationListener; both reach the view through this
 * listener's adapter.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class MessageClickListener
implements android.view.View.OnClickListener
{
	final MessageAdapter adapter;
	private MessageItem message;
	
	MessageClickListener(MessageAdapter adapter, MessageItem message)
	{
		this.adapter = adapter;
		this.message = message;
	}
	
	@Override
	public final void onClick(View view)
	{
		TranslateAnimation animation;
		// With no photo list, or no id that matches, nothing happens.
		if(WeShopMessageHistroyListView.getPhotoItems(adapter.listView) != null)
		{
			PhotoItem item;
			Iterator iterator;
			iterator = WeShopMessageHistroyListView.getPhotoItems(adapter.listView).iterator();
			do
			{
				if(!iterator.hasNext())
					break;
				item = (PhotoItem)iterator.next();
				if(item.id == message.photoId)
				{
					// On a 1080-pixel-wide screen this is 1080*3/5 = 648, used for both sides and
					// as the requested image size.
					int imageDimension = (adapter.activity.screenWidth * 3) / 5;
					WeShopMessageHistroyListView.getPhotoView(adapter.listView).getLayoutParams().width = imageDimension;
					WeShopMessageHistroyListView.getPhotoView(adapter.listView).getLayoutParams().height = imageDimension;
					WeShopMessageHistroyListView.getPhotoView(adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
					adapter.activity.imageLoader.display(adapter.activity, ApiClient.resolveUrl(adapter.activity, item.imageUrl, imageDimension, imageDimension), WeShopMessageHistroyListView.getPhotoView(adapter.listView), adapter.activity.defaultImage, imageDimension, imageDimension, null, 0);
					WeShopMessageHistroyListView.getPhotoNameView(adapter.listView).setText(item.name);
					WeShopMessageHistroyListView.getPhotoTimeView(adapter.listView).setText(item.displayTime.format());
					WeShopMessageHistroyListView.getPhotoPanel(adapter.listView).setVisibility(View.VISIBLE);
					// The panel starts a full screen height above its place and moves down to it.
					animation = new TranslateAnimation(0.0F, 0.0F, -adapter.activity.screenHeight, 0.0F);
					animation.setAnimationListener(new ImageAnimationListener(this));
					animation.setDuration(500L);
					WeShopMessageHistroyListView.getPhotoPanel(adapter.listView).startAnimation(animation);
					WeShopMessageHistroyListView.getPanelCloseView(adapter.listView).setOnClickListener(new PanelHideListener(this));
					// Only the first matching photo is shown.
					break;
				}
			} while(true);
		}
	}
}
