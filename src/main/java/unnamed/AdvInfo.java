package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The ad banner of a web page screen (an action's "Adv"): its picture, how long it shows (ms),
 * and the actions of a tap, which only an actionType of 0 allows.
 */
public final class AdvInfo implements Serializable
{
	public String imageUrl;
	public int actionType;
	public long delay;
	public ArrayList<ActionItem> actionItems;

	public AdvInfo(JSONObject o)
	{
		imageUrl = o.optString("ImageUrl");
		actionType = o.optInt("ActionType");
		delay = o.optLong("Delay");
		actionItems = ActionItem.list(o.optJSONArray("Actions"));
	}
}
