package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2543412.R;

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
				.setTitle(R.string.manage_account)
				.setPositiveButton(R.string.ok, new OpenAccountListener(this))
				.setNegativeButton(R.string.cancel, null)
				.show();
	}
}
