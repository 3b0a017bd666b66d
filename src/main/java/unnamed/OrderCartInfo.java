package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart of an order being confirmed: the order's id, its rows and their total.
 */
public final class OrderCartInfo implements Serializable
{
	public long id;
	public ArrayList<CartItem> items;
	public Money total;

	public OrderCartInfo(JSONObject o)
	{
		id = o.optLong("ID");
		items = CartItem.list(o.optJSONArray("Items"));
		total = new Money(o.optJSONObject("Total"));
	}
}
