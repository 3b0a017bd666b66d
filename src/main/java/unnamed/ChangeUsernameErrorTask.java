package unnamed;

import cn.ralrotra.client2543412.R;

/**
 * Shows that a change of the username could not reach the server.
 */
final class ChangeUsernameErrorTask
		implements Runnable
{
	private ChangeUsernameRequest request;

	ChangeUsernameErrorTask(ChangeUsernameRequest changeUsernameRequest, Exception exception)
	{
		request = changeUsernameRequest;
	}

	public final void run()
	{
		ActionHandler.showError(request.owner.parentView.activity,
				request.owner.parentView.activity.getString(R.string.network_error), null);
	}
}
