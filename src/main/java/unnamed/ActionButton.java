package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A button of a person page: its text, whether it is active, and the action it runs.
 */
public final class ActionButton implements Serializable
{
	public String text;
	public boolean active;
	public ActionItem action;

	public ActionButton(JSONObject o)
	{
		text = o.optString("Text");
		active = o.optBoolean("Active");
		action = o.optJSONObject("Action") == null ? null : new ActionItem(o.optJSONObject("Action"));
	}
}
