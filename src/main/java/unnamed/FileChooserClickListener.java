/*
 * Opens the file list screen with "isExtends" set to true and starts it for a result, so the
 * result returns to the owner activity under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.FileListActivity;
import cn.ralrotra.client2543412.view.ActionView;

public final class FileChooserClickListener
		implements View.OnClickListener
{
	private ActionView view;

	public FileChooserClickListener(ActionView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(v.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getOwner(view).startActivityForResult(intent, 3);
	}
};
