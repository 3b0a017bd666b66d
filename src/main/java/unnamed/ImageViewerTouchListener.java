/*
 * Touch listener that hides the image viewer's menu panel on any touch. It returns false, so the
 * view still receives and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerTouchListener(ImageViewerActivity imageViewerActivity)
	{
		activity = imageViewerActivity;
	}

	public final boolean onTouch(View view, MotionEvent motionEvent)
	{
		activity.menuPanel.hide();
		return false;
	}
}
