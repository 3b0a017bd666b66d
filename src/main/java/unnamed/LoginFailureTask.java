/*
 * Reports the refused log-in on the owner's activity, passing both the server's message and its
 * status to ActionHandler.
 */
package unnamed;

/**
 * Shows the server's refusal of a log-in.
 */
final class LoginFailureTask
		implements Runnable
{
	private LoginRequest request;
	private RegResult regResult;

	LoginFailureTask(LoginRequest loginRequest, RegResult result)
	{
		request = loginRequest;
		regResult = result;
	}

	public final void run()
	{
		ActionHandler.showError(request.owner.parentView.activity, regResult.status.message, regResult.status);
	}
}
