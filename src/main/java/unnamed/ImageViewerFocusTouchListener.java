/*
 * Touch listener that hides the image viewer's menu panel on any touch and gives the touched view
 * focus on each down or up event. It returns false, so the view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerFocusTouchListener(ImageViewerActivity imageViewerActivity)
	{
		activity = imageViewerActivity;
	}

	public final boolean onTouch(View view, MotionEvent motionEvent)
	{
		activity.menuPanel.hide();
		switch (motionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus())
			view.requestFocus();
			break;
		}
		return false;
	}
}
