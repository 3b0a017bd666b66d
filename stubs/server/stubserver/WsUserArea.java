/*
 * Stand-in for the content server's shop-user endpoints (part of the stub server): the login by
 * phone and code (the code sent is kept in `codes`, as a phone would receive it), the login check,
 * the user's order counts and orders, the user's shop and the users' home pages, from
 * stubs/server/data/wsuser.json. A phone login puts the shop user ("WsUser", the phone) on the
 * app's user record; the shop logout (OptionsArea) takes it off.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class WsUserArea implements StubServer.Area {
	public final JSONObject data;
	/** The last code sent to each phone, until it is used. */
	public final Map<String, String> codes = new HashMap<>();
	private final Random random = new Random();

	public WsUserArea() throws Exception {
		data = StubServer.load("wsuser.json");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		if (!path.startsWith("/weshop/login/WsUserLogin") && !path.equals("/weshop/order/wsordernumber")
				&& !path.equals("/weshop/order/WsOrderList") && !path.equals("/weshop/user/WsUserInfo")
				&& !path.equals("/weshop/user/WsHomePage")) {
			return null;
		}
		if (user == null) {
			return StubServer.status(false, "Not logged in");
		}
		String phone = q.getOrDefault("phone", "");
		switch (path) {
		case "/weshop/login/WsUserLoginSendPhoneCode":
			if (find("Phone", phone) == null) {
				return StubServer.status(false, "No shop account has this phone number.");
			}
			codes.put(phone, String.format("%06d", random.nextInt(1000000)));
			return StubServer.status(true, "The code was sent.");
		case "/weshop/login/WsUserLoginByPhone":
			if (codes.get(phone) == null || !codes.get(phone).equals(q.get("code"))) {
				return StubServer.status(false, "The code is wrong.");
			}
			codes.remove(phone);
			user.put("WsUser", phone);
			return login(find("Phone", phone), "Welcome, " + find("Phone", phone).getString("UserName") + ".");
		default:
		}
		JSONObject me = find("Phone", user.optString("WsUser"));
		if (me == null) {
			return StubServer.status(false, "Please log in to the shop first.");
		}
		switch (path) {
		case "/weshop/login/WsUserLoginCheck":
			return login(me, "");
		case "/weshop/order/wsordernumber": {
			int[] counts = new int[5];
			JSONArray orders = me.getJSONArray("Orders");
			for (int i = 0; i < orders.length(); i++) {
				counts[orders.getJSONObject(i).getInt("Status") - 1]++;
			}
			return StubServer.status(true, "").put("Counts", new JSONArray(counts));
		}
		case "/weshop/order/WsOrderList": {
			int filter = Integer.parseInt(q.getOrDefault("FilterType", "0"));
			JSONArray found = new JSONArray();
			JSONArray orders = me.getJSONArray("Orders");
			for (int i = 0; i < orders.length(); i++) {
				JSONObject order = orders.getJSONObject(i);
				if (filter == 0 || order.getInt("Status") == filter) {
					found.put(new JSONObject(order.toString())
							.put("StatusText", data.getJSONArray("StatusTexts").getString(order.getInt("Status"))));
				}
			}
			return StubServer.status(true, "").put("Orders", found);
		}
		case "/weshop/user/WsUserInfo":
			return StubServer.status(true, "").put("Shop", me.opt("Shop"));
		default: {
			// A home page: the user the UID names, else the user's own; its posts a page at a time.
			JSONObject owner = q.containsKey("UID") ? find("UserID", q.get("UID")) : me;
			if (owner == null) {
				return StubServer.status(false, "No such user");
			}
			int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
			int page = Integer.parseInt(q.getOrDefault("PageIndex", "1"));
			JSONArray posts = new JSONArray();
			for (int i = (page - 1) * size; i < owner.getJSONArray("Posts").length() && i < page * size; i++) {
				posts.put(owner.getJSONArray("Posts").get(i));
			}
			return StubServer.status(true, "").put("UserName", owner.get("UserName")).put("ImageUrl", owner.get("ImageUrl"))
					.put("Intro", owner.get("Intro")).put("Posts", posts);
		}
		}
	}

	private static JSONObject login(JSONObject me, String message) throws Exception {
		return StubServer.status(true, message).put("UserID", me.get("UserID")).put("UserName", me.get("UserName"))
				.put("UserToken", "ws-" + me.get("UserID")).put("ImageUrl", me.get("ImageUrl"))
				.put("OrderSourceID", me.get("OrderSourceID")).put("CouponSourceID", me.get("CouponSourceID"));
	}

	private JSONObject find(String key, String value) throws Exception {
		JSONArray users = data.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++) {
			if (String.valueOf(users.getJSONObject(i).get(key)).equals(value)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}
}
