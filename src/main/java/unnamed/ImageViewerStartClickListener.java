/*
 * Click handler for the menu's home row that starts a new image viewer task for the adapter's
 * activity and that activity's current source id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.ImageViewerActivity;

final class ImageViewerStartClickListener implements View.OnClickListener
{
	private ImageListAdapter adapter;
	
	ImageViewerStartClickListener(ImageListAdapter imageListAdapter)
	{
		adapter = imageListAdapter;
	}
	
	public final void onClick(View view)
	{
		ImageViewerTask task = new ImageViewerTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity));
		task.execute();
	}
}
