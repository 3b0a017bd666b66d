/*
 * Stand-in for the content server's order logistics, region list and picture upload (part of the
 * stub server): an order's packages, each package's entries newest first, the regions under a
 * parent region, and uploaded pictures kept in memory under new ids. Data:
 * stubs/server/data/logistics.json.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class LogisticsArea implements StubServer.Area {
	public final JSONObject data;
	/** The uploaded pictures by id. */
	public final Map<Integer, byte[]> pictures = new LinkedHashMap<>();

	public LogisticsArea() throws Exception {
		data = StubServer.load("logistics.json");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		switch (path) {
		case "/weshop/user/WsCityList": {
			JSONArray cities = data.getJSONObject("Cities").optJSONArray(q.getOrDefault("ParentID", "0"));
			cities = cities == null ? new JSONArray() : cities;
			return StubServer.status(true, "").put("HasChildren", cities.length() > 0).put("Cities", cities);
		}
		case "/weshop/order/WsOrderLogistic": {
			if (user == null) {
				return StubServer.status(false, "Not logged in");
			}
			JSONObject packages = data.getJSONObject("Packages");
			if (q.containsKey("OrderID")) {
				// The order's packages, as the tabs to open.
				JSONArray ids = data.getJSONObject("Orders").optJSONArray(q.get("OrderID"));
				if (ids == null) {
					return StubServer.status(false, "No such order");
				}
				JSONArray tabs = new JSONArray();
				for (int i = 0; i < ids.length(); i++) {
					tabs.put(new JSONObject().put("Title", packages.getJSONObject(ids.getString(i)).get("Title"))
							.put("ActionParam", "PackageID=" + ids.getString(i)));
				}
				JSONObject reply = StubServer.status(true, "");
				reply.getJSONObject("StatusInfo").put("Actions", tabs);
				return reply;
			}
			JSONObject pack = packages.optJSONObject(q.getOrDefault("PackageID", ""));
			if (pack == null || pack.getJSONArray("Entries").length() == 0) {
				return StubServer.status(false, "The carrier has not reported this package yet");
			}
			List<JSONObject> entries = new ArrayList<>();
			for (int i = 0; i < pack.getJSONArray("Entries").length(); i++) {
				entries.add(pack.getJSONArray("Entries").getJSONObject(i));
			}
			entries.sort((a, b) -> b.optString("Time").compareTo(a.optString("Time")));
			return StubServer.status(true, "").put("Data", new JSONObject().put("InfoList", new JSONArray(entries)));
		}
		case "/api/PicUpload": {
			if (user == null) {
				return StubServer.status(false, "Not logged in");
			}
			// Each file part of the multipart body is stored under a new id.
			String type = q.getOrDefault("Content-Type", "");
			JSONObject reply = StubServer.status(false, "No picture was sent");
			for (String part : q.getOrDefault("Body", "").split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
				int head = part.indexOf("\r\n\r\n");
				if (head > 0 && part.substring(0, head).contains("filename=")) {
					pictures.put(pictures.size() + 1, part.substring(head + 4, part.length() - 2).getBytes("ISO-8859-1"));
					reply = StubServer.status(true, "").put("PicID", pictures.size());
				}
			}
			return reply;
		}
		default:
			return null;
		}
	}
}
