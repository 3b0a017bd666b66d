/*
 * Stand-in for the content server's detail pages (data/details.json): content and commodity pages
 * as html laid out for the asked width, weibo pages with their comments a page at a time, and
 * person pages whose follow button follows or unfollows the person for the user (kept in memory).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DetailsArea implements StubServer.Area {
	/** The pages by action id (with "/SourceID" for one source's page), or by their "ZID"; a page with "Closed" set refuses. */
	public final JSONObject pages;
	/** "login/person id" for each person a user follows. */
	private final Set<String> follows = new HashSet<>();

	public DetailsArea() throws Exception {
		pages = StubServer.load("details.json").getJSONObject("Pages");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		if (!path.equals("/content/HtmlPage") && !path.equals("/content/DetailPage")) {
			return null;
		}
		if (user == null) {
			return StubServer.status(false, "Not logged in");
		}
		String id = q.getOrDefault("ActionID", "");
		// A page of one source (a user's orders or coupons) is found by "ActionID/SourceID".
		if (pages.has(id + "/" + q.get("SourceID"))) {
			id += "/" + q.get("SourceID");
		}
		// An item without its action id (a pushed one) names its page by the page's ZID.
		for (Iterator<String> keys = pages.keys(); !pages.has(id) && keys.hasNext();) {
			String key = keys.next();
			if (q.getOrDefault("ZID", "").equals(pages.getJSONObject(key).optString("ZID", null))) {
				id = key;
			}
		}
		JSONObject page = pages.optJSONObject(id);
		if (page == null) {
			return StubServer.status(false, "No such page");
		}
		if (page.optBoolean("Closed")) {
			JSONObject reply = StubServer.status(false, "This page is closed.");
			reply.getJSONObject("StatusInfo").put("Actions", page.optJSONArray("Actions")).put("LastPage", false);
			return reply;
		}
		JSONObject reply = StubServer.status(true, "");
		reply.getJSONObject("StatusInfo").put("Actions", page.optJSONArray("Actions"));
		for (String key : new String[] { "Title", "OrgURL", "ImageUrl" }) {
			reply.putOpt(key, page.opt(key));
		}
		String html = page.optString("Html");
		if (path.equals("/content/HtmlPage") && !"1".equals(q.get("NoOptimize"))) {
			html = "<div style=\"max-width:" + q.get("Width") + "px\">" + html + "</div>";
		}
		reply.put("Html", html);
		JSONArray comments = page.optJSONArray("Comments");
		if (comments != null) {
			int size = page.getInt("PageSize"), index = Integer.parseInt(q.getOrDefault("PageIndex", "1"));
			JSONArray slice = new JSONArray();
			for (int i = (index - 1) * size; i < Math.min(index * size, comments.length()); i++) {
				slice.put(comments.get(i));
			}
			reply.put("Comments", slice).put("PageIndex", index);
			reply.getJSONObject("StatusInfo").put("LastPage", index * size >= comments.length());
		}
		if (page.has("Person")) {
			reply.put("PersonData", person(page, id, user.getString("LoginStr"), q.get("Follow")));
		}
		return reply;
	}

	/** The person's data as the user sees it, after Follow (1 or 0) set the user's following. */
	private JSONObject person(JSONObject page, String id, String login, String follow) throws Exception {
		String key = login + "/" + id;
		if ("1".equals(follow)) {
			follows.add(key);
		} else if ("0".equals(follow)) {
			follows.remove(key);
		}
		boolean following = follows.contains(key);
		JSONObject person = new JSONObject(page.getJSONObject("Person").toString());
		JSONObject followers = person.getJSONArray("Stats").getJSONObject(2);
		followers.put("Count", followers.getInt("Count") + (following ? 1 : 0));
		JSONObject action = new JSONObject().put("Type", 2).put("Title", person.getString("Name"))
				.put("ActionID", Integer.parseInt(id)).put("ViewType", 301).put("ActionParam", "Follow=" + (following ? 0 : 1));
		return new JSONObject().put("Person", person).putOpt("SecondButton", page.opt("SecondButton"))
				.putOpt("List", page.opt("List")).put("FirstButton", new JSONObject()
						.put("Text", following ? "Unfollow" : "Follow").put("Active", !following).put("Action", action));
	}
}
