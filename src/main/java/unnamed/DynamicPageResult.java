/*
 * Parses a friend dynamics reply string into its status, paging numbers and DynamicItem list.
 * StatusInfo is required, and getJSONObject throws without it. Paging and Items are optional:
 * without them the three numbers stay 0 and the list stays empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of friend dynamics.
 * {"StatusInfo":{..},"Paging":{"Current":1,"Next":2,"PageCount":3},"Items":[..]}
 */
public final class DynamicPageResult implements Serializable
{
	public ActionList status;
	public ArrayList items = new ArrayList();
	public Paging paging = new Paging();

	public static final class Paging implements Serializable
	{
		public int current;
		public int next;
		public int pageCount;
	}

	public DynamicPageResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		JSONObject p = o.optJSONObject("Paging");
		if (p != null)
		{
			paging.current = p.optInt("Current");
			paging.next = p.optInt("Next");
			paging.pageCount = p.optInt("PageCount");
		}
		JSONArray a = o.optJSONArray("Items");
		for (int i = 0; a != null && i < a.length(); i++)
		{
			// getJSONObject throws on an element that is not an object, which fails the whole
			// page.
			items.add(new DynamicItem(a.getJSONObject(i)));
		}
	}
}
