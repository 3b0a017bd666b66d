package unnamed;

import org.json.JSONObject;

/**
 * Reply of the automatic registration: status and the new account.
 */
public final class RegResult2
{
	public ActionList status;
	public String loginStr;
	public String username;
	public String password;

	public RegResult2(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		loginStr = o.optString("LoginStr");
		username = o.optString("UserName");
		password = o.optString("PassWord");
	}
}
