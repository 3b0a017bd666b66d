/*
 * Stand-in for the content server's WeShop messages and friend dynamics (part of the stub server):
 * the user's conversations with their last message and unread count, the history of a chat a page
 * at a time (reading it marks it read), sending a message, and the friends' dynamics a page at a
 * time, from stubs/server/data/messages.json. Pages count from 1; sent messages are kept in memory.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessagesArea implements StubServer.Area {
	public final JSONObject data;

	public MessagesArea() throws Exception {
		data = StubServer.load("messages.json");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		if (!path.startsWith("/weshop/user/WsMsg") && !path.equals("/weshop/user/WsFriendDynamic")) {
			return null;
		}
		if (user == null) {
			return StubServer.status(false, "Not logged in");
		}
		int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
		int page = Integer.parseInt(q.getOrDefault("PageIndex", "1"));
		if (path.equals("/weshop/user/WsFriendDynamic")) {
			List<Object> items = page(data.getJSONArray("Dynamics"), page, size);
			int count = pageCount(data.getJSONArray("Dynamics").length(), size);
			return StubServer.status(true, "").put("Items", new JSONArray(items))
					.put("Paging", new JSONObject().put("Current", page).put("Next", page + 1).put("PageCount", count));
		}
		long me = uid(user.getString("UserName"));
		JSONArray messages = data.getJSONArray("Messages");
		switch (path) {
		case "/weshop/user/WsMsgLast": {
			// The newest message with each other user, newest conversation first.
			Map<Long, JSONObject> last = new LinkedHashMap<>();
			Map<Long, Integer> unread = new LinkedHashMap<>();
			for (int i = messages.length() - 1; i >= 0; i--) {
				JSONObject m = messages.getJSONObject(i);
				if (m.getLong("From") == me || m.getLong("To") == me) {
					long other = m.getLong("From") == me ? m.getLong("To") : m.getLong("From");
					last.putIfAbsent(other, m);
					unread.merge(other, m.getLong("To") == me && !m.getBoolean("Read") ? 1 : 0, Integer::sum);
				}
			}
			List<Long> others = new ArrayList<>(last.keySet());
			others.sort((a, b) -> last.get(b).optString("Time").compareTo(last.get(a).optString("Time")));
			JSONArray all = new JSONArray();
			for (long other : others) {
				JSONObject u = user(other);
				all.put(new JSONObject().put("UserName", u.get("UserName")).put("AvatarUrl", u.get("AvatarUrl"))
						.put("Content", last.get(other).get("Content")).put("Time", last.get(other).get("Time"))
						.put("Unread", unread.get(other)).put("Action", new JSONObject().put("Type", 240)
								.put("Title", u.get("UserName")).put("ActionParam", "&toUID=" + other)));
			}
			return paged(all, page, size);
		}
		case "/weshop/user/WsMsgHistory": {
			// The chat, newest first.
			long other = Long.parseLong(q.getOrDefault("toUID", "0"));
			JSONArray all = new JSONArray();
			for (int i = messages.length() - 1; i >= 0; i--) {
				JSONObject m = messages.getJSONObject(i);
				if (m.getLong("From") == me && m.getLong("To") == other || m.getLong("From") == other && m.getLong("To") == me) {
					if (m.getLong("To") == me) {
						m.put("Read", true);
					}
					all.put(item(m, me));
				}
			}
			return paged(all, page, size).put("Photos", data.getJSONArray("Photos"));
		}
		case "/weshop/user/WsMsgAdd": {
			long other = Long.parseLong(q.getOrDefault("toUID", "0"));
			String text = q.getOrDefault("Msg", "").trim();
			if (user(other) == null) {
				return StubServer.status(false, "No such user");
			}
			if (text.isEmpty()) {
				return StubServer.status(false, "The message is empty");
			}
			JSONObject m = new JSONObject().put("ID", messages.length() + 1).put("From", me).put("To", other)
					.put("Content", text).put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
					.put("Read", false).put("PhotoID", 0);
			messages.put(m);
			return StubServer.status(true, "Sent").put("Item", item(m, me));
		}
		default:
			return null;
		}
	}

	private JSONObject item(JSONObject m, long me) throws Exception {
		JSONObject from = user(m.getLong("From"));
		return new JSONObject().put("ID", m.get("ID")).put("Mine", m.getLong("From") == me)
				.put("AvatarUrl", from.get("AvatarUrl")).put("Content", m.get("Content"))
				.put("Time", m.get("Time")).put("PhotoID", m.get("PhotoID"))
				.put("UserAction", new JSONObject().put("Type", data.getInt("ProfileType")).put("Title", from.get("UserName"))
						.put("ActionParam", "&UID=" + from.get("ID")));
	}

	private JSONObject paged(JSONArray all, int page, int size) throws Exception {
		return StubServer.status(true, "").put("Items", new JSONArray(page(all, page, size))).put("Paging",
				new JSONObject().put("PageCount", pageCount(all.length(), size)).put("PageIndex", page));
	}

	private static List<Object> page(JSONArray all, int page, int size) {
		List<Object> items = new ArrayList<>();
		for (int i = (page - 1) * size; i >= 0 && i < all.length() && i < page * size; i++) {
			items.add(all.opt(i));
		}
		return items;
	}

	private static int pageCount(int count, int size) {
		return (count + size - 1) / size;
	}

	private JSONObject user(long id) throws Exception {
		JSONArray users = data.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getLong("ID") == id) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	/** The user's id here; a user the messages have not met yet gets the next one. */
	private long uid(String name) throws Exception {
		JSONArray users = data.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("UserName").equals(name)) {
				return users.getJSONObject(i).getLong("ID");
			}
		}
		users.put(new JSONObject().put("ID", users.length() + 1).put("UserName", name).put("AvatarUrl", "/img/news.png"));
		return users.length();
	}
}
