package unnamed;

import android.view.View;

/**
 * Action code 5. No file tells what it does, so the menu holds no row with this code.
 */
final class OptionAction5Listener implements View.OnClickListener
{
	OptionAction5Listener(OptionListAdapter optionListAdapter)
	{
	}

	public final void onClick(View view)
	{
	}
}
