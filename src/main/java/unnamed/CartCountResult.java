package unnamed;

import org.json.JSONObject;

/**
 * Reply of WsShopCartListSimple: the status and the number of items in the cart.
 */
public final class CartCountResult
{
	public ActionList result;
	public int count;

	public CartCountResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		result = new ActionList(o.getJSONObject("StatusInfo"));
		count = o.optInt("Count");
	}
}
