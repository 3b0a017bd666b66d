package unnamed;

import org.json.JSONObject;

/**
 * The reply of the shop logins (WsUserLoginByPhone) and of the login check (WsUserLoginCheck):
 * the status, the shop user and the ids of the user's order and coupon pages.
 */
public final class LoginResult
{
	/** The shop user: its id, name and avatar. */
	public static final class UserInfo
	{
		public long userId;
		public String name;
		public String imageUrl;
	}

	public ActionList status;
	public UserInfo userInfo = new UserInfo();
	public long userId;
	public String userName;
	public String userToken;
	public String orderSourceId;
	public String couponSourceId;

	public LoginResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		userId = o.optLong("UserID");
		userName = o.optString("UserName");
		userToken = o.optString("UserToken");
		orderSourceId = o.optString("OrderSourceID");
		couponSourceId = o.optString("CouponSourceID");
		userInfo.userId = userId;
		userInfo.name = userName;
		userInfo.imageUrl = o.optString("ImageUrl");
	}
}
