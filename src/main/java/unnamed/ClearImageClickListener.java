/*
 * Clears the view's chosen file and restores the empty look: the placeholder is shown and the
 * preview is hidden with GONE, so it takes no space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.ActionView;

public final class ClearImageClickListener
		implements View.OnClickListener
{
	private ActionView view;

	public ClearImageClickListener(ActionView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		ActionView.setFileUri(view, null);
		ActionView.getPlaceholder(view).setVisibility(View.VISIBLE);
		ActionView.getPreview(view).setVisibility(View.GONE);
	}
};
