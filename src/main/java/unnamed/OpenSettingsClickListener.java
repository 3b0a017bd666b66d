package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.LocalSettingsActivity;

/**
 * Opens the local settings screen; the adapter's activity serves as both context and launcher.
 */
final class OpenSettingsClickListener implements View.OnClickListener
{
	private OptionListAdapter _obj;
	
	OpenSettingsClickListener(OptionListAdapter optionListAdapter)
	{
		this._obj = optionListAdapter;
	}

	public final void onClick(View view)
	{
		Intent intent=new Intent(this._obj.activity,LocalSettingsActivity.class);
		this._obj.activity.startActivity(intent);
	}
}
