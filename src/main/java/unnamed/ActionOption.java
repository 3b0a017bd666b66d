package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a form: the key it is sent under, its label, its kind (text, password, number,
 * select, check, file or image) and the choices of a select or check field.
 */
public final class ActionOption implements Serializable
{
	public String key;
	public String title;
	public String type;
	public ArrayList<ChoiceTag> choices = new ArrayList<ChoiceTag>();

	public ActionOption(JSONObject o)
	{
		key = o.optString("Key");
		title = o.optString("Title");
		type = o.optString("Type");
		JSONArray array = o.optJSONArray("Choices");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			choices.add(new ChoiceTag(array.optJSONObject(i)));
		}
	}
}
