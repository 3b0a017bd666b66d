package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item of a content list: its picture, title and the actions it offers.
 */
public class ContentItem2 implements Serializable
{
	public String title;
	public String imageUrl;
	public ArrayList<ActionItem> actions;
	/** Where the item is, for the maps (a location with empty coordinates when it has none). */
	public Detail detail;

	public static final class Detail implements Serializable
	{
		public MapLocation location;
	}

	ContentItem2()
	{
	}

	public ContentItem2(JSONObject o)
	{
		title = o.optString("Title");
		imageUrl = o.optString("ImageUrl");
		actions = ActionItem.list(o.optJSONArray("Actions"));
		detail = new Detail();
		detail.location = new MapLocation(o.has("Location") ? o.optJSONObject("Location") : new JSONObject());
	}
}
