package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One choice of a select or check field: its label and the value sent for it.
 */
public final class ChoiceTag implements Serializable
{
	public String title;
	public String value;

	public ChoiceTag(JSONObject o)
	{
		title = o.optString("Title");
		value = o.optString("Value");
	}
}
