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

	/**
	 * The labels of a dialog offering these actions, with the row that asks again (or for more)
	 * after them unless this is the last page.
	 */
	public CharSequence[] labels(String againRow)
	{
		CharSequence[] labels = new CharSequence[actions.size() + (lastPage ? 0 : 1)];
		for (int i = 0; i < actions.size(); i++)
		{
			labels[i] = actions.get(i).title;
		}
		if (!lastPage)
		{
			labels[actions.size()] = againRow;
		}
		return labels;
	}
}
