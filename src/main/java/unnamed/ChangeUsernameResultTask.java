package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message on a change of the username, whether it succeeded or not.
 */
final class ChangeUsernameResultTask
		implements Runnable
{
	private ChangeUsernameRequest request;
	private String message;

	ChangeUsernameResultTask(ChangeUsernameRequest changeUsernameRequest, String text)
	{
		request = changeUsernameRequest;
		message = text;
	}

	public final void run()
	{
		Toast.makeText(request.owner.parentView.activity, message, Toast.LENGTH_SHORT).show();
	}
}
