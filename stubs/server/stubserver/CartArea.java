/*
 * Stand-in for the content server's cart and order pages (part of the stub server): the user's
 * cart and its count, the confirmation of an order (an item bought, or the cart), which opens the
 * order unpaid with the user's first receiver, the user's receiver addresses and the change of an
 * order's receiver. Carts, receivers and orders are kept per login in stubs/server/data/cart.json
 * and changed in memory; the items come from the shop's (ShopArea).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class CartArea implements StubServer.Area {
	public final JSONObject data;

	public CartArea() throws Exception {
		data = StubServer.load("cart.json");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		if (!path.startsWith("/weshop/order/WsShopCart") && !path.equals("/weshop/order/WsOrderConfirm")
				&& !path.equals("/weshop/order/WsReceiverList") && !path.equals("/weshop/order/WsOrderReceiverUpdate")) {
			return null;
		}
		if (user == null) {
			return StubServer.status(false, "Not logged in");
		}
		String login = user.getString("LoginStr");
		JSONArray cart = mine("Carts", login);
		JSONArray receivers = mine("Receivers", login);
		switch (path) {
		case "/weshop/order/WsShopCartListSimple": {
			int count = 0;
			for (int i = 0; i < cart.length(); i++) {
				count += cart.getJSONObject(i).getInt("Count");
			}
			return StubServer.status(true, "").put("Count", count);
		}
		case "/weshop/order/WsShopCartList": {
			JSONObject reply = rows(server, cart);
			if (cart.length() > 0) {
				reply.put("CheckoutAction", new JSONObject().put("Type", data.get("OrderType")).put("Title", "Confirm order")
						.put("ActionParam", "?FromCart=1"));
			}
			return reply;
		}
		case "/weshop/order/WsOrderConfirm": {
			JSONArray bought = "1".equals(q.get("FromCart")) ? cart : new JSONArray().put(new JSONObject()
					.put("ItemID", Long.parseLong(q.getOrDefault("ItemID", "0"))).put("Count", Integer.parseInt(q.getOrDefault("Count", "1"))));
			JSONObject order = rows(server, bought);
			if (order.getJSONArray("Items").length() == 0) {
				return StubServer.status(false, "There is nothing to order");
			}
			JSONArray orders = data.getJSONArray("Orders");
			order.remove("StatusInfo");
			order.put("ID", orders.length() + 1).put("Login", login)
					.put("ReceiverID", receivers.length() > 0 ? receivers.getJSONObject(0).get("ID") : 0);
			orders.put(order);
			JSONObject reply = StubServer.status(true, "").put("OrderCart", order)
					.put("PayAction", new JSONObject().put("Type", data.get("PayType")).put("Title", "Pay")
							.put("ActionParam", "TID=" + order.get("ID") + "&toUID=" + data.get("SellerID"))
							.put("PayTypeList", data.get("PayTypes")));
			return receivers.length() > 0 ? reply.put("Receiver", receivers.get(0)) : reply;
		}
		case "/weshop/order/WsReceiverList":
			return StubServer.status(true, "").put("Receivers", receivers);
		default: {
			JSONArray orders = data.getJSONArray("Orders");
			int id = Integer.parseInt(q.getOrDefault("OrderID", "0"));
			if (id < 1 || id > orders.length() || !orders.getJSONObject(id - 1).getString("Login").equals(login)) {
				return StubServer.status(false, "No such order");
			}
			for (int i = 0; i < receivers.length(); i++) {
				if (String.valueOf(receivers.getJSONObject(i).get("ID")).equals(q.get("ReceiverID"))) {
					orders.getJSONObject(id - 1).put("ReceiverID", receivers.getJSONObject(i).get("ID"));
					return StubServer.status(true, "Receiver saved");
				}
			}
			return StubServer.status(false, "No such receiver");
		}
		}
	}

	/** The user's own list of the kind (none yet: an empty one). */
	private JSONArray mine(String kind, String login) throws Exception {
		JSONObject all = data.getJSONObject(kind);
		if (!all.has(login)) {
			all.put(login, new JSONArray());
		}
		return all.getJSONArray(login);
	}

	/** The rows (item, count, price) of the shop's items listed, and their total. */
	private static JSONObject rows(StubServer server, JSONArray list) throws Exception {
		JSONObject shop = null;
		for (StubServer.Area a : server.areas) {
			shop = a instanceof ShopArea ? ((ShopArea) a).data : shop;
		}
		JSONArray rows = new JSONArray();
		double total = 0;
		JSONArray shops = shop.getJSONArray("Shops");
		for (int k = 0; k < list.length(); k++) {
			JSONObject entry = list.getJSONObject(k);
			for (int s = 0; s < shops.length(); s++) {
				JSONArray items = shops.getJSONObject(s).getJSONArray("Items");
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					if (item.getLong("ID") == entry.getLong("ItemID")) {
						rows.put(new JSONObject().put("ItemID", item.get("ID")).put("Title", item.get("Title")).put("Count", entry.get("Count"))
								.put("Price", new JSONObject().put("Value", item.get("Price")).put("Symbol", shop.get("Symbol"))));
						total += item.getDouble("Price") * entry.getInt("Count");
					}
				}
			}
		}
		return StubServer.status(true, "").put("Items", rows)
				.put("Total", new JSONObject().put("Value", total).put("Symbol", shop.get("Symbol")));
	}
}
