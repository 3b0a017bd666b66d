/*
 * Stand-in for the content server's shop pages (part of the stub server): a shop's category list
 * and the search of its items by category and keyword, a page at a time (pages count from 0),
 * from stubs/server/data/shop.json.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class ShopArea implements StubServer.Area {
	public final JSONObject data;

	public ShopArea() throws Exception {
		data = StubServer.load("shop.json");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		if (!path.equals("/weshop/shop/WsSearchItems") && !path.equals("/weshop/shop/WsShopCategories")) {
			return null;
		}
		if (user == null) {
			return StubServer.status(false, "Not logged in");
		}
		JSONObject shop = shop(q.getOrDefault("ShopID", ""));
		if (shop == null) {
			return StubServer.status(false, "No such shop");
		}
		if (path.equals("/weshop/shop/WsShopCategories")) {
			return StubServer.status(true, "").put("Categories", shop.getJSONArray("Categories"));
		}
		long cid = Long.parseLong(q.getOrDefault("cid", "0"));
		String keywords = q.getOrDefault("keywords", "").trim().toLowerCase();
		JSONArray found = new JSONArray();
		JSONArray items = shop.getJSONArray("Items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if ((cid == 0 || item.getLong("CategoryID") == cid) && item.getString("Title").toLowerCase().contains(keywords)) {
				found.put(item);
			}
		}
		int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
		int page = Integer.parseInt(q.getOrDefault("CurrentPage", "0"));
		JSONArray reply = new JSONArray();
		for (int i = page * size; i < found.length() && i < (page + 1) * size; i++) {
			JSONObject item = found.getJSONObject(i);
			reply.put(new JSONObject().put("Title", item.get("Title")).put("Images", item.get("Images"))
					.put("Price", new JSONObject().put("Value", item.get("Price")).put("Symbol", data.get("Symbol")))
					.put("Action", new JSONObject().put("Type", data.get("DetailType")).put("Title", item.get("Title"))
							.put("SourceID", String.valueOf(item.get("ID")))));
		}
		return StubServer.status(true, "").put("Items", reply).put("PageInfo",
				new JSONObject().put("TotalCount", found.length()).put("PageCount", (found.length() + size - 1) / size));
	}

	private JSONObject shop(String id) throws Exception {
		JSONArray shops = data.getJSONArray("Shops");
		for (int i = 0; i < shops.length(); i++) {
			if (String.valueOf(shops.getJSONObject(i).get("ID")).equals(id)) {
				return shops.getJSONObject(i);
			}
		}
		return null;
	}
}
