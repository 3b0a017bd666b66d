package unnamed;

import org.json.JSONObject;

/**
 * The reply of WsUserInfo: the status and the user's shop, when the user has one.
 */
public final class UserInfoResult
{
	/** The user's shop (null when the user has none). */
	public static final class ShopInfo
	{
		public ShopSection shop;
	}

	public ActionList status;
	public ShopInfo shopInfo = new ShopInfo();

	public UserInfoResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		if (o.optJSONObject("Shop") != null)
		{
			shopInfo.shop = new ShopSection(o.getJSONObject("Shop"));
		}
	}
}
