package unnamed;

import cn.ralrotra.client2543412.R;

/**
 * Shows that a log-in could not reach the server.
 */
final class LoginErrorTask
		implements Runnable
{
	private LoginRequest request;

	LoginErrorTask(LoginRequest loginRequest, Exception exception)
	{
		request = loginRequest;
	}

	public final void run()
	{
		ActionHandler.showError(request.owner.parentView.activity,
				request.owner.parentView.activity.getString(R.string.network_error), null);
	}
}
