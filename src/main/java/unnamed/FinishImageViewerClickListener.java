/*
 * Click handler that finishes the image viewer activity it was built with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.ImageViewerActivity;

public final class FinishImageViewerClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity;
	
	public FinishImageViewerClickListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		activity.finish();
	}
}
