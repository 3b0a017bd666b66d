package unnamed;

import android.view.View;

/**
 * Action code 7. No file tells what it does, so the menu holds no row with this code.
 */
final class OptionAction7Listener implements View.OnClickListener
{
	OptionAction7Listener(OptionListAdapter optionListAdapter)
	{
	}

	public final void onClick(View view)
	{
	}
}
