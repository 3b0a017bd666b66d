/*
 * Click handler for the image viewer menu's exit row that returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.main;

final class OpenMainClickListener implements View.OnClickListener
{
	private ImageListAdapter adapter;
	
	OpenMainClickListener(ImageListAdapter imageListAdapter)
	{
		adapter = imageListAdapter;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(this.adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// CLEAR_TOP together with SINGLE_TOP reuses a running main activity and closes the screens
		// above it.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(intent);
	}
}
