package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server reply shown as a form page (extra "ApiFormShowList"): its status and message, a title,
 * the fields, where the filled form is sent, and a value that the page opens when shown again.
 */
public final class ActionModel implements Serializable
{
	public ActionList status;
	public String value;
	public String title;
	public String submitUrl;
	public ArrayList<ActionOption> options = new ArrayList<ActionOption>();

	public ActionModel(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		value = o.optString("Value", null);
		title = o.optString("Title");
		submitUrl = o.optString("SubmitUrl");
		JSONArray array = o.optJSONArray("Options");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			options.add(new ActionOption(array.getJSONObject(i)));
		}
	}
}
