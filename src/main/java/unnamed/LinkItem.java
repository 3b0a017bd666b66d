package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A link of an item's detail page: its title and the action it opens.
 */
public final class LinkItem implements Serializable
{
	public String title;
	public ActionItem action;

	public LinkItem(JSONObject o)
	{
		title = o.optString("Title");
		action = new ActionItem(o.optJSONObject("Action"));
	}
}
