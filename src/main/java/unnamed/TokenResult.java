package unnamed;

/**
 * Reply of the push token binding; a refused binding throws.
 */
public final class TokenResult
{
	public TokenResult(String reply) throws Exception
	{
		ActionList status = new ActionList(reply);
		if (!status.success)
		{
			throw new Exception(status.message);
		}
	}
}
