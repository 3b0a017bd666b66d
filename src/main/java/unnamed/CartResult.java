package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of WsShopCartList: the cart's rows, their total and the action that checks the cart out
 * (none when the cart is empty).
 */
public final class CartResult implements Serializable
{
	public ActionList result;
	public ArrayList<CartItem> items;
	public Money total;
	public ActionItem checkoutAction;

	public CartResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		result = new ActionList(o.getJSONObject("StatusInfo"));
		items = CartItem.list(o.optJSONArray("Items"));
		total = o.has("Total") ? new Money(o.getJSONObject("Total")) : null;
		checkoutAction = o.has("CheckoutAction") ? new ActionItem(o.getJSONObject("CheckoutAction")) : null;
	}
}
