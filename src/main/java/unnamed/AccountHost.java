package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The account row of the options list: a dialog that offers account management
 * (OpenAccountListener).
 */
class AccountHost
		implements View.OnClickListener
{
	final OptionListAdapter parent;

	AccountHost(OptionListAdapter adapter)
	{
		parent = adapter;
	}

	public void onClick(View view)
	{
		new AlertDialog.Builder(parent.activity)
				.setTitle(0x7f070063)
				.setPositiveButton(0x7f070025, new OpenAccountListener(this))
				.setNegativeButton(0x7f070026, null)
				.show();
	}
}
