package unnamed;

/**
 * The reply of an operation that returns only its status.
 */
public final class OperationResult
{
	public ActionList result;

	public OperationResult(String reply) throws Exception
	{
		result = new ActionList(reply);
	}
}
