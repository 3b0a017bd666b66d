package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.ImageViewerActivity;

/**
 * Closes the image viewer when clicked.
 */
public final class FinishImageViewerClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity;
	
	public FinishImageViewerClickListener(ImageViewerActivity imageViewerActivity)
	{
		this.activity = imageViewerActivity;
	}

	public final void onClick(View view)
	{
		activity.finish();
	}
}
