package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply of WsCityList: the regions under one parent, and whether it has any.
 */
public final class CityListResult implements Serializable
{
	public ActionList status;
	public boolean hasChildren;
	public ArrayList cities = new ArrayList();

	public CityListResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		hasChildren = o.optBoolean("HasChildren");
		JSONArray list = o.optJSONArray("Cities");
		for (int i = 0; list != null && i < list.length(); i++)
		{
			cities.add(new CityItem(list.getJSONObject(i)));
		}
	}
}
