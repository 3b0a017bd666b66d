package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a cart or an order: the item's title, how many and the price of one.
 */
public final class CartItem implements Serializable
{
	public String title;
	public int count;
	public Money price;

	public CartItem(JSONObject o)
	{
		title = o.optString("Title");
		count = o.optInt("Count");
		price = new Money(o.optJSONObject("Price"));
	}

	public static ArrayList<CartItem> list(JSONArray array)
	{
		ArrayList<CartItem> items = new ArrayList<CartItem>();
		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new CartItem(array.optJSONObject(i)));
		}
		return items;
	}
}
