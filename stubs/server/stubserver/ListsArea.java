/*
 * Stand-in for the content server's lists (part of the stub server): a list (List) by its
 * ActionID, from stubs/server/data/lists.json, with its tabs and the section that the action's
 * param names (Section=..; a tab or a gallery entry names another), a page at a time; a section
 * may be the shop's goods (ShopArea). A list that is closed refuses with its message and the
 * actions it offers. The favourites (WsItemFavList) are the shop's goods that the user has
 * favourited (DetailArea), a page at a time.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class ListsArea implements StubServer.Area {
	/** The lists by ActionID; a list with "Closed" set refuses. */
	public final JSONObject lists;

	public ListsArea() throws Exception {
		lists = StubServer.load("lists.json").getJSONObject("Lists");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		if (!path.equals("/content/List") && !path.equals("/weshop/item/WsItemFavList")) {
			return null;
		}
		if (user == null) {
			return StubServer.status(false, "Not logged in");
		}
		JSONObject shop = null;
		JSONObject favorites = null;
		for (StubServer.Area a : server.areas) {
			shop = a instanceof ShopArea ? ((ShopArea) a).data : shop;
			favorites = a instanceof DetailArea ? ((DetailArea) a).data.getJSONObject("Favorites") : favorites;
		}
		if (path.equals("/weshop/item/WsItemFavList")) {
			JSONArray found = new JSONArray();
			JSONArray goods = goods(shop);
			for (int i = 0; i < goods.length(); i++) {
				JSONArray users = favorites.optJSONArray(goods.getJSONObject(i).getJSONArray("Actions").getJSONObject(0).getString("SourceID"));
				for (int k = 0; users != null && k < users.length(); k++) {
					if (users.getJSONObject(k).getLong("UserID") == DetailArea.uid(user)) {
						found.put(goods.get(i));
					}
				}
			}
			return page(StubServer.status(true, "").put("Title", "My favourites"), "Items", found, q);
		}
		JSONObject list = lists.optJSONObject(q.getOrDefault("ActionID", ""));
		if (list == null) {
			return StubServer.status(false, "No such list");
		}
		if (list.optBoolean("Closed")) {
			JSONObject reply = StubServer.status(false, list.getString("ClosedMessage"));
			reply.getJSONObject("StatusInfo").put("Actions", list.getJSONArray("ClosedActions")).put("LastPage", false);
			return reply;
		}
		JSONObject section = list.getJSONObject("Sections").optJSONObject(q.getOrDefault("Section", list.getString("Default")));
		if (section == null) {
			return StubServer.status(false, "No such section");
		}
		JSONObject reply = StubServer.status(true, "").put("Title", list.get("Title"))
				.put("Tabs", list.optJSONArray("Tabs") == null ? new JSONArray() : list.getJSONArray("Tabs"));
		if (section.has("Entries")) {
			return page(reply, "Entries", section.getJSONArray("Entries"), q);
		}
		return page(reply, "Items", section.optBoolean("Shop") ? goods(shop) : section.getJSONArray("Items"), q);
	}

	/** The shop's goods as list items, each opening its item page. */
	private static JSONArray goods(JSONObject shop) throws Exception {
		JSONArray goods = new JSONArray();
		JSONArray shops = shop.getJSONArray("Shops");
		for (int s = 0; s < shops.length(); s++) {
			JSONArray items = shops.getJSONObject(s).getJSONArray("Items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				goods.put(new JSONObject().put("Title", item.get("Title")).put("ImageUrl", item.getJSONArray("Images").get(0))
						.put("Actions", new JSONArray().put(new JSONObject().put("Type", shop.get("DetailType"))
								.put("Title", item.get("Title")).put("SourceID", String.valueOf(item.get("ID"))))));
			}
		}
		return goods;
	}

	/** The page that CurrentPage (from 1) and PageSize ask for, with the list's size. */
	private static JSONObject page(JSONObject reply, String key, JSONArray all, Map<String, String> q) throws Exception {
		int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
		int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1"));
		JSONArray shown = new JSONArray();
		for (int i = (page - 1) * size; i < all.length() && i < page * size; i++) {
			shown.put(all.get(i));
		}
		return reply.put(key, shown).put("PageNo", page)
				.put("PageInfo", new JSONObject().put("Count", all.length()).put("PageCount", (all.length() + size - 1) / size));
	}
}
