/*
 * Reads one comment from a JSON object with opt getters, so a missing key becomes 0, false or an
 * empty string. The static list method turns a JSON array into a list of these comments.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment: its author (id, name, avatar, gender, profile action), text, pictures and time,
 * and whether the user may delete it.
 */
public final class CommentData implements Serializable
{
	public long id;
	public long userId;
	public String userName;
	public String avatarUrl;
	public int gender;
	public String content;
	public String time;
	public boolean canDelete;
	public ArrayList pictures;
	public ActionItem userAction;

	public CommentData(JSONObject o)
	{
		id = o.optLong("ID");
		userId = o.optLong("UserID");
		userName = o.optString("UserName");
		avatarUrl = o.optString("AvatarUrl");
		gender = o.optInt("Gender");
		content = o.optString("Content");
		time = o.optString("Time");
		canDelete = o.optBoolean("CanDelete");
		JSONArray array = o.optJSONArray("Pictures");
		// pictures stays null when the reply has no Pictures array, so code reading it must check
		// for null before calling size.
		if (array != null)
		{
			pictures = new ArrayList();
			for (int i = 0; i < array.length(); i++)
			{
				pictures.add(new SourceItem(array.optJSONObject(i)));
			}
		}
		// userAction is null unless the reply has a UserAction key.
		userAction = o.has("UserAction") ? new ActionItem(o.optJSONObject("UserAction")) : null;
	}

	public static ArrayList list(JSONArray array)
	{
		ArrayList comments = new ArrayList();
		// A null array yields an empty list, not null.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			comments.add(new CommentData(array.optJSONObject(i)));
		}
		return comments;
	}
}
