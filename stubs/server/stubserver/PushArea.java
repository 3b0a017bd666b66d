/*
 * Stand-in for the content server's news check (NewsCheckThread): the news items of push.json,
 * each with its id NewLastID, that come after the client's LastID.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class PushArea implements StubServer.Area {
	private final JSONArray news;

	public PushArea() throws Exception {
		news = StubServer.load("push.json").getJSONArray("News");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		if (!path.equals("/apns/NewsCheck")) {
			return null;
		}
		return StubServer.status(true, "").put("News", after(news, Long.parseLong(q.getOrDefault("LastID", "0"))));
	}

	/** The items whose id is above lastId, in their order. */
	static JSONArray after(JSONArray news, long lastId) {
		JSONArray newer = new JSONArray();
		for (int i = 0; i < news.length(); i++) {
			if (news.optJSONObject(i).optLong("NewLastID") > lastId) {
				newer.put(news.optJSONObject(i));
			}
		}
		return newer;
	}
}
