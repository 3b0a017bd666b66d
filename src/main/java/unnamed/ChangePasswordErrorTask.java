package unnamed;

import cn.ralrotra.client2543412.R;

/**
 * Shows that a change of the password could not reach the server.
 */
final class ChangePasswordErrorTask
		implements Runnable
{
	private ChangePasswordRequest request;

	ChangePasswordErrorTask(ChangePasswordRequest changePasswordRequest, Exception exception)
	{
		request = changePasswordRequest;
	}

	public final void run()
	{
		ActionHandler.showError(request.owner.parentView.activity,
				request.owner.parentView.activity.getString(R.string.network_error), null);
	}
}
