/*
 * Clears the chosen image: the view's image URI becomes null, the preview bitmap is dropped and
 * its container is hidden with GONE.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.ActionView;

public final class RemoveImageClickListener
		implements View.OnClickListener
{
	private ActionView view;

	public RemoveImageClickListener(ActionView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		ActionView.setImageUri(view, null);
		ActionView.getPreviewHolder(view).image.setImageBitmap(null);
		ActionView.getPreviewHolder(view).container.setVisibility(View.GONE);
	}
};
