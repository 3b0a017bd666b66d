package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The reply of wsordernumber: the user's order counts by status (to pay, to ship, to receive, to
 * review, refunds).
 */
public final class OrderCountResult
{
	public ActionList status;
	public int firstCount;
	public int secondCount;
	public int thirdCount;
	public int fourthCount;
	public int fifthCount;

	public OrderCountResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		JSONArray counts = o.optJSONArray("Counts");
		if (counts != null)
		{
			firstCount = counts.optInt(0);
			secondCount = counts.optInt(1);
			thirdCount = counts.optInt(2);
			fourthCount = counts.optInt(3);
			fifthCount = counts.optInt(4);
		}
	}
}
