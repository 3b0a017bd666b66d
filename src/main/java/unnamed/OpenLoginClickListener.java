/*
 * Dialog button listener that starts the login screen for a result with request code 1 and
 * "isExtends" set to true. It uses the activity held by the runnable's startup object.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2543412.LoginActivity;

final class OpenLoginClickListener
		implements DialogInterface.OnClickListener
{
	private ShowRegDialogRunnable holder;

	OpenLoginClickListener(ShowRegDialogRunnable runnable)
	{
		holder = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent();
		intent.setClass(holder.startup.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		holder.startup.activity.startActivityForResult(intent, 1);
	}
};
