/*
 * Confirms the shop logout. A click shows a warning dialog on the adapter's activity; OK hands
 * this host to LogoutDialogListener, and Cancel only closes the dialog.
 */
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

	OptionHost(OptionListAdapter parent)
	{
		this.parent = parent;
	}

	/**
	 * Final, so subclasses such as OptionAction4Listener inherit this click unchanged.
	 */
	public final void onClick(View view)
	{
		new AlertDialog.Builder(parent.activity)
				.setIcon(R.drawable.icon_warning)
				.setTitle(R.string.dialog_error_title)
				.setMessage(R.string.shop_logout_confirm)
				.setPositiveButton(R.string.ok, new LogoutDialogListener(this))
				.setNegativeButton(R.string.cancel, null)
				.show();
	}
}
