/*
 * Stand-in for the content server's map lists (data/maps.json): a content list (List, its action's
 * param "Map=<name>") whose items carry their place, shown on the Baidu or Google map; paged as
 * the other lists are.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class MapsArea implements StubServer.Area {
	public final JSONObject maps;

	public MapsArea() throws Exception {
		maps = StubServer.load("maps.json").getJSONObject("Maps");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		if (!path.equals("/content/List") || !q.containsKey("Map")) {
			return null;
		}
		JSONObject list = maps.optJSONObject(q.get("Map"));
		if (list == null) {
			return StubServer.status(false, "No such map");
		}
		JSONArray items = list.getJSONArray("Items");
		int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
		int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1"));
		JSONArray shown = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(items.length(), page * size); i++) {
			shown.put(items.get(i));
		}
		return StubServer.status(true, "").put("Title", list.getString("Title")).put("Items", shown).put("PageNo", page)
				.put("PageInfo", new JSONObject().put("Count", items.length()).put("PageCount", (items.length() + size - 1) / size));
	}
}
