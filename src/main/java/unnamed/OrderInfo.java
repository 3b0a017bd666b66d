package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply of WsOrderList: the status and the user's orders that the filter lets through.
 */
public final class OrderInfo implements Serializable
{
	/** One order: its title, status text and total. */
	public static final class Order implements Serializable
	{
		public long id;
		public String title;
		public String statusText;
		public String total;
	}

	public ActionList status;
	public ArrayList<Order> orders = new ArrayList<Order>();

	public OrderInfo(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		JSONArray array = o.optJSONArray("Orders");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			Order order = new Order();
			order.id = array.getJSONObject(i).optLong("ID");
			order.title = array.getJSONObject(i).optString("Title");
			order.statusText = array.getJSONObject(i).optString("StatusText");
			order.total = array.getJSONObject(i).optString("Total");
			orders.add(order);
		}
	}
}
