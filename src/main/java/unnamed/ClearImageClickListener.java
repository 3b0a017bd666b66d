package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2543412.view.ActionView;

public final class ClearImageClickListener
		implements View.OnClickListener
{
	private ActionView view;

	public ClearImageClickListener(ActionView fv)
	{
		view = fv;
	}

	@Override
	public final void onClick(View v)
	{
		// Drops the chosen file, then swaps the preview back to the placeholder.
		ActionView.setFileUri(view, (Uri) null);
		ActionView.getPlaceholder(view).setVisibility(View.VISIBLE);
		ActionView.getPreview(view).setVisibility(View.GONE);
	}
};
