/*
 * Stand-in for the content server's endpoints behind the options screen: the update check, from
 * the released version of each app (data/options.json), and the shop logout, which ends the shop
 * session ("WsUser") of the user.
 */
package stubserver;

import org.json.JSONObject;

import java.util.Map;

public class OptionsArea implements StubServer.Area {
	/** The latest release of each app, by AppID: Version, LastUpdate, Size, DownloadUrl. */
	public final JSONObject releases;

	public OptionsArea() throws Exception {
		releases = StubServer.load("options.json").getJSONObject("Releases");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		switch (path) {
		case "/utility/Update": {
			// A client that sends no version has none of the releases yet.
			JSONObject release = releases.optJSONObject(q.getOrDefault("AppID", ""));
			if (release == null || release.getInt("Version") <= Integer.parseInt(q.getOrDefault("Version", "0"))) {
				return StubServer.status(false, "You have the latest version.");
			}
			return StubServer.status(true, "").put("LastUpdate", release.get("LastUpdate"))
					.put("Size", release.get("Size"))
					.put("DownloadUrl", "http://127.0.0.1:" + StubServer.PORT + release.getString("DownloadUrl"));
		}
		case "/weshop/login/WsUserLogout":
			if (user == null || user.remove("WsUser") == null) {
				return StubServer.status(false, "Not logged in to the shop");
			}
			return StubServer.status(true, "Logged out");
		default:
			return null;
		}
	}
}
