package unnamed;

import org.json.JSONObject;

/**
 * A shop category: tapping it filters the shop's items by its id.
 */
final class ExpandableChild
{
	String name;
	long id;

	ExpandableChild(JSONObject o)
	{
		name = o.optString("Name");
		id = o.optLong("ID");
	}
}
