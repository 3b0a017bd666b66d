package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2543412.R;

/**
 * The shop logout row: asks for confirmation; yes logs out through LogoutDialogListener.
 */
class OptionHost implements View.OnClickListener
{
	final OptionListAdapter parent;

	OptionHost(OptionListAdapter optionListAdapter)
	{
		this.parent = optionListAdapter;
	}

	public final void onClick(View view)
	{
		new AlertDialog.Builder(parent.activity)
				.setIcon(0x7f02009e)
				.setTitle(0x7f070028)
				.setMessage(R.string.shop_logout_confirm)
				.setPositiveButton(0x7f070025, new LogoutDialogListener(this))
				.setNegativeButton(0x7f070026, null)
				.show();
	}
}
