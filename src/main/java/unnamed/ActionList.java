package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" block of a server reply: success, message, and the actions offered with it.
 */
public final class ActionList implements Serializable
{
	public boolean success;
	public String message;
	public ArrayList<ActionItem> actions;
	public boolean lastPage;

	public ActionList(String reply) throws Exception
	{
		this(new JSONObject(reply).getJSONObject("StatusInfo"));
	}

	public ActionList(JSONObject o)
	{
		success = o.optBoolean("Success");
		message = o.optString("Message");
		actions = ActionItem.list(o.optJSONArray("Actions"));
		lastPage = o.optBoolean("LastPage", true);
	}
}
