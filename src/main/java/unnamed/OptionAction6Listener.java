package unnamed;

import android.view.View;

/**
 * Action code 6. No file tells what it does, so the menu holds no row with this code.
 */
final class OptionAction6Listener implements View.OnClickListener
{
	OptionAction6Listener(OptionListAdapter optionListAdapter)
	{
	}

	public final void onClick(View view)
	{
	}
}
