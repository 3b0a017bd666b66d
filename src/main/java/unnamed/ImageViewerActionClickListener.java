/*
 * Click handler that calls toggle on the image viewer activity's menu panel each time the view is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.ImageViewerActivity;

public final class ImageViewerActionClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerActionClickListener(ImageViewerActivity imageViewerActivity)
	{
		activity = imageViewerActivity;
	}

	public final void onClick(View view)
	{
		activity.menuPanel.toggle();
	}
}
