package unnamed;

import org.json.JSONObject;

/**
 * The reply of a log-in, registration or user-name change: the status and the user's login string.
 */
public final class RegResult
{
	public ActionList status;
	public String loginStr;

	public RegResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		loginStr = o.optString("LoginStr");
	}
}
