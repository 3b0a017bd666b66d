/*
 * Click handler for the option list's settings row (action 2) that opens the local settings
 * activity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;
	
	OpenSettingsClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		Intent intent=new Intent(this.adapter.activity,LocalSettingsActivity.class);
		this.adapter.activity.startActivity(intent);
	}
}
