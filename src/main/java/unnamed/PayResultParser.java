package unnamed;

/**
 * Reads a pay SDK answer ("resultStatus={..};memo={..};result={..}"). A paid answer (9000) carries
 * the order it paid in its result, and must carry this order.
 */
public final class PayResultParser
{
	private String raw;

	public PayResultParser(String answer)
	{
		raw = answer;
	}

	/** 1 when a paid answer is not for the order, else 0. */
	public int check(String orderInfo)
	{
		if (raw.indexOf("resultStatus={9000}") < 0)
		{
			return 0;
		}
		int start = raw.indexOf("result={") + "result={".length();
		return start < "result={".length() || !raw.substring(start, raw.lastIndexOf('}')).equals(orderInfo) ? 1 : 0;
	}
}
