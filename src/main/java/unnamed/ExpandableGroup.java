package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A group of shop categories in the category popup.
 */
final class ExpandableGroup
{
	String name;
	ArrayList children = new ArrayList();

	ExpandableGroup(JSONObject o)
	{
		name = o.optString("Name");
		JSONArray array = o.optJSONArray("Children");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			children.add(new ExpandableChild(array.optJSONObject(i)));
		}
	}
}
