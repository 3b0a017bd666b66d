package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The list of a person page: its rows (actions) and the action of its "more" link, if any.
 */
public final class ListData implements Serializable
{
	public ArrayList<ActionItem> items;
	public ActionItem moreAction;

	public ListData(JSONObject o)
	{
		items = ActionItem.list(o.optJSONArray("Items"));
		moreAction = o.optJSONObject("MoreAction") == null ? null : new ActionItem(o.optJSONObject("MoreAction"));
	}
}
