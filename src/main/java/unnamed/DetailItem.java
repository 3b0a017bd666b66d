package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One row of an item's details (a name and its value); a row with a link opens it.
 */
public final class DetailItem implements Serializable
{
	public String title;
	public String value;
	public ActionItem link;

	public DetailItem(JSONObject o)
	{
		title = o.optString("Title");
		value = o.optString("Value");
		link = o.has("Link") ? new ActionItem(o.optJSONObject("Link")) : null;
	}
}
