package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One item of a shop: its pictures, title, price and the action that opens it.
 */
public final class ShopItemInfo
{
	public ArrayList images = new ArrayList();
	public String title;
	public Money price;
	public ActionItem action;

	public ShopItemInfo(JSONObject o)
	{
		JSONArray array = o.optJSONArray("Images");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			images.add(array.optString(i));
		}
		title = o.optString("Title");
		price = new Money(o.optJSONObject("Price"));
		action = new ActionItem(o.optJSONObject("Action"));
	}
}
