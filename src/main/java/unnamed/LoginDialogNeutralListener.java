package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2543412.RegActivity;

/**
 * Opens the registration screen from the not-logged-in dialog, and closes the user info, which would
 * show the old data.
 */
final class LoginDialogNeutralListener
		implements DialogInterface.OnClickListener
{
	private LogoutClickListener parent;

	LoginDialogNeutralListener(LogoutClickListener logoutClickListener)
	{
		parent = logoutClickListener;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(parent.host.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		parent.host.activity.startActivity(intent);
		parent.host.activity.finish();
	}
}
