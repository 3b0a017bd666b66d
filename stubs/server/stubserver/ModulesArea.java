/*
 * Stand-in for the content server's module pages (data/modules.json): a page is html, or blocks
 * of items over a background colour and image; a page that is closed refuses with its message and
 * the actions it offers instead. Action groups list the actions a page's links open.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class ModulesArea implements StubServer.Area {
	/** The pages by module id; a page with "Closed" set refuses. */
	public final JSONObject pages;
	public final JSONObject actionGroups;

	public ModulesArea() throws Exception {
		JSONObject data = StubServer.load("modules.json");
		pages = data.getJSONObject("Pages");
		actionGroups = data.getJSONObject("ActionGroups");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		switch (path) {
		case "/module/ModulePage": {
			if (user == null) {
				return StubServer.status(false, "Not logged in");
			}
			JSONObject page = pages.optJSONObject(q.getOrDefault("ModuleID", ""));
			if (page == null) {
				return StubServer.status(false, "No such page");
			}
			if (page.optBoolean("Closed")) {
				JSONObject reply = StubServer.status(false, page.getString("ClosedMessage"));
				reply.getJSONObject("StatusInfo").put("Actions", page.getJSONArray("ClosedActions")).put("LastPage", false);
				return reply;
			}
			JSONObject reply = StubServer.status(true, "");
			for (String key : new String[] { "Html", "BackgroundColor", "BackgroundImage", "Blocks" }) {
				reply.putOpt(key, page.opt(key));
			}
			return reply;
		}
		case "/module/ActionItems": {
			JSONArray actions = actionGroups.optJSONArray(q.getOrDefault("ID", ""));
			if (actions == null) {
				return StubServer.status(false, "No such action group");
			}
			JSONObject reply = StubServer.status(true, "");
			reply.getJSONObject("StatusInfo").put("Actions", actions);
			return reply;
		}
		default:
			return null;
		}
	}
}
