/*
 * Click handler on the image dialog that opens the full image viewer, passing the dialog's source
 * id as the "SourceID" extra. It then finishes the dialog so the viewer replaces it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.ImageViewDialogActivity;
import cn.ralrotra.client2543412.ImageViewerActivity;

public final class OpenImageViewerClickListener implements View.OnClickListener
{
	private ImageViewDialogActivity activity;
	
	public OpenImageViewerClickListener(ImageViewDialogActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		activity.finish();
	}
}
