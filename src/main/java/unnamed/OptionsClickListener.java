/*
 * Starts the options screen from the adapter's activity, passing "isExtends" as true and the
 * state's hideAccount flag as "HideAccount". It is a plain start, so no result comes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.OptionListActivity;
import cn.ralrotra.client2543412.main;

final class OptionsClickListener
		implements View.OnClickListener
{
	private ContentAdapter adapter;

	OptionsClickListener(ContentAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main.getState(adapter.activity).hideAccount);
		adapter.activity.startActivity(intent);
	}
}
