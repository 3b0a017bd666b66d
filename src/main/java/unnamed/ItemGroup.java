package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled group of actions on the home screen.
 */
public final class ItemGroup implements Serializable
{
	public String title;
	public ArrayList actions = new ArrayList();

	public ItemGroup()
	{
	}

	public ItemGroup(JSONObject o)
	{
		title = o.optString("Title");
		actions = ActionItem.list(o.optJSONArray("Actions"));
	}

	public String toString()
	{
		return title;
	}
}
