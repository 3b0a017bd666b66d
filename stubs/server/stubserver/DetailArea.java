/*
 * Stand-in for the content server's item pages (part of the stub server): an item's details from
 * the shop's items (ShopArea) and stubs/server/data/detail.json, favourites (add, remove), comments
 * (list a page, post, delete one's own) and the share of an item to a channel, which answers with
 * the channel's form. Changes are kept in memory.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class DetailArea implements StubServer.Area {
	public final JSONObject data;
	/** Each share: ShareID, UserName, ShareType, Title, ActionItem, ImgUrl, Description, and Text once sent. */
	public final JSONArray shares = new JSONArray();

	public DetailArea() throws Exception {
		data = StubServer.load("detail.json");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		if (!path.startsWith("/weshop/item/Ws") && !path.startsWith("/content/share2aiid")) {
			return null;
		}
		if (user == null) {
			return StubServer.status(false, "Not logged in");
		}
		JSONArray comments = data.getJSONArray("Comments");
		switch (path) {
		case "/weshop/item/WsItemDetails":
			return details(server, Long.parseLong(q.getOrDefault("itemId", "0")), user);
		case "/weshop/item/WsUserFavAdd":
		case "/weshop/item/WsUserFavDel": {
			JSONArray users = favorites(q.getOrDefault("ItemId", ""));
			int found = -1;
			for (int i = 0; i < users.length(); i++) {
				found = users.getJSONObject(i).getLong("UserID") == uid(user) ? i : found;
			}
			boolean add = path.endsWith("Add");
			if (add == (found >= 0)) {
				return StubServer.status(false, add ? "Already in your favourites" : "Not in your favourites");
			}
			JSONObject me = new JSONObject().put("UserID", uid(user)).put("UserName", user.get("UserName")).put("AvatarUrl", "");
			if (add) {
				JSONArray moved = new JSONArray().put(me);
				for (int i = 0; i < users.length(); i++) {
					moved.put(users.get(i));
				}
				data.getJSONObject("Favorites").put(q.get("ItemId"), moved);
			} else {
				users.remove(found);
			}
			return StubServer.status(true, add ? "Added to your favourites" : "Removed from your favourites").put("User", me);
		}
		case "/weshop/item/WsCommentAdd": {
			String content = q.getOrDefault("Content", "").trim();
			if (content.isEmpty()) {
				return StubServer.status(false, "Please write something first");
			}
			long id = 0;
			for (int i = 0; i < comments.length(); i++) {
				id = Math.max(id, comments.getJSONObject(i).getLong("ID"));
			}
			JSONObject comment = new JSONObject().put("ID", id + 1).put("ItemID", Long.parseLong(q.get("ItemID")))
					.put("UserID", uid(user)).put("UserName", user.get("UserName")).put("Gender", 0).put("Content", content)
					.put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
					.put("ReplyID", Long.parseLong(q.getOrDefault("ReplyID", "0")))
					.put("ReplyUID", Long.parseLong(q.getOrDefault("ReplyUID", "0")));
			comments.put(comment);
			return StubServer.status(true, "").put("Comment", shown(comment, user));
		}
		case "/weshop/item/WsCommentDel":
			for (int i = 0; i < comments.length(); i++) {
				JSONObject comment = comments.getJSONObject(i);
				if (String.valueOf(comment.get("ID")).equals(q.get("CommentID"))) {
					if (comment.getLong("UserID") != uid(user)) {
						return StubServer.status(false, "You can only delete your own comments");
					}
					comments.remove(i);
					return StubServer.status(true, "Deleted");
				}
			}
			return StubServer.status(false, "No such comment");
		case "/weshop/item/WsCommentList": {
			JSONArray found = new JSONArray();
			for (int i = comments.length() - 1; i >= 0; i--) {
				JSONObject comment = comments.getJSONObject(i);
				if (String.valueOf(comment.get("ItemID")).equals(q.get("ItemID"))
						&& (!"1".equals(q.get("self")) || comment.getLong("UserID") == uid(user))) {
					found.put(shown(comment, user));
				}
			}
			int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
			int page = Integer.parseInt(q.getOrDefault("PageIndex", "1"));
			JSONArray reply = new JSONArray();
			for (int i = (page - 1) * size; i < found.length() && i < page * size; i++) {
				reply.put(found.get(i));
			}
			return StubServer.status(true, "").put("Comments", reply).put("PageInfo",
					new JSONObject().put("PageIndex", page).put("PageCount", (found.length() + size - 1) / size));
		}
		case "/content/share2aiidnew": {
			String channel = data.getJSONObject("ShareChannels").optString(q.getOrDefault("sharetype", ""), null);
			if (channel == null) {
				return StubServer.status(false, "No such channel");
			}
			JSONObject share = new JSONObject().put("ShareID", shares.length() + 1).put("UserName", user.get("UserName"))
					.put("ShareType", Integer.parseInt(q.get("sharetype"))).put("Title", q.get("title"))
					.put("ActionItem", new JSONObject(q.get("ActionItem"))).put("ImgUrl", q.get("imgurl"))
					.put("Description", q.get("description"));
			shares.put(share);
			return StubServer.status(true, "").put("Title", "Share to " + channel + ": " + q.get("title"))
					.put("SubmitUrl", "/content/share2aiidsend.aspx?ShareID=" + share.get("ShareID"))
					.put("Options", new JSONArray().put(new JSONObject().put("Key", "Text").put("Title", "Your words").put("Type", "text")));
		}
		case "/content/share2aiidsend": {
			int id = Integer.parseInt(q.getOrDefault("ShareID", "0"));
			if (id < 1 || id > shares.length()) {
				return StubServer.status(false, "No such share");
			}
			shares.getJSONObject(id - 1).put("Text", q.getOrDefault("Text", ""));
			return StubServer.status(true, "Shared").put("Title", "Shared");
		}
		default:
			return null;
		}
	}

	private JSONObject details(StubServer server, long itemId, JSONObject user) throws Exception {
		JSONObject shop = null;
		for (StubServer.Area a : server.areas) {
			shop = a instanceof ShopArea ? ((ShopArea) a).data : shop;
		}
		JSONArray shops = shop.getJSONArray("Shops");
		for (int s = 0; s < shops.length(); s++) {
			JSONArray items = shops.getJSONObject(s).getJSONArray("Items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				if (item.getLong("ID") != itemId) {
					continue;
				}
				JSONArray users = favorites(String.valueOf(itemId));
				boolean favorited = false;
				JSONArray latest = new JSONArray();
				for (int k = 0; k < users.length(); k++) {
					favorited |= users.getJSONObject(k).getLong("UserID") == uid(user);
					if (k < 6) {
						latest.put(users.get(k));
					}
				}
				JSONArray comments = new JSONArray();
				JSONArray all = data.getJSONArray("Comments");
				for (int k = all.length() - 1; k >= 0 && comments.length() < 3; k--) {
					if (all.getJSONObject(k).getLong("ItemID") == itemId) {
						comments.put(shown(all.getJSONObject(k), user));
					}
				}
				JSONArray pictures = new JSONArray();
				for (int k = 0; k < item.getJSONArray("Images").length(); k++) {
					pictures.put(new JSONObject().put("ID", item.getJSONArray("Images").get(k)));
				}
				return StubServer.status(true, "")
						.put("ShopInfo", new JSONObject().put("ShopID", shops.getJSONObject(s).get("ID")).put("CartEnabled", true))
						.put("Item", new JSONObject().put("ItemID", itemId).put("GroupID", item.get("CategoryID"))
								.put("Title", item.get("Title"))
								.put("Price", new JSONObject().put("Value", item.get("Price")).put("Symbol", shop.get("Symbol")))
								.put("Favorited", favorited).put("FavoriteCount", users.length()).put("FavoriteUsers", latest)
								.put("Pictures", item.get("Images"))
								.put("BuyAction", new JSONObject().put("Type", data.get("BuyType")).put("Title", item.get("Title"))
										.put("ActionParam", "?ItemID=" + itemId + "&Count=1")))
						.put("Comments", new JSONObject().put("List", comments).put("MoreAction", new JSONObject()
								.put("Type", 200012).put("Title", item.get("Title")).put("ActionParam", "ItemID=" + itemId)))
						.put("Items", data.get("Rows")).put("Links", data.get("Links")).put("Pictures", pictures);
			}
		}
		return StubServer.status(false, "No such item");
	}

	/** The users who favourited the item, newest first. */
	private JSONArray favorites(String itemId) throws Exception {
		JSONObject favorites = data.getJSONObject("Favorites");
		if (!favorites.has(itemId)) {
			favorites.put(itemId, new JSONArray());
		}
		return favorites.getJSONArray(itemId);
	}

	/** A comment as the user sees it: with the author's chat action, deletable when the user wrote it. */
	private static JSONObject shown(JSONObject comment, JSONObject user) throws Exception {
		return new JSONObject(comment.toString()).put("AvatarUrl", "").put("CanDelete", comment.getLong("UserID") == uid(user))
				.put("UserAction", new JSONObject().put("Type", 240).put("Title", comment.get("UserName"))
						.put("ActionParam", "&toUID=" + comment.get("UserID")));
	}

	/** A user's id: the one the user record has, else one made from the login string. */
	public static long uid(JSONObject user) throws Exception {
		return user.optLong("UserID", Math.abs((long) user.getString("LoginStr").hashCode()) % 100000 + 1000);
	}
}
