package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message on a change of the password, whether it succeeded or not.
 */
final class ChangePasswordResultTask
		implements Runnable
{
	private ChangePasswordRequest request;
	private String message;

	ChangePasswordResultTask(ChangePasswordRequest changePasswordRequest, String text)
	{
		request = changePasswordRequest;
		message = text;
	}

	public final void run()
	{
		Toast.makeText(request.owner.parentView.activity, message, Toast.LENGTH_SHORT).show();
	}
}
