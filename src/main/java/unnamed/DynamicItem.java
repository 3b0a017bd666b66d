package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the friend dynamics feed. Its type picks the row: 1 a post with a photo, 2 a post
 * with up to five pictures and its reply/share/like counts, 3 three pictures and a link, 4 an
 * album (detail.content: its pictures, null when it has none), 5 a photo with a note.
 */
public final class DynamicItem implements Serializable
{
	public int type;
	public String name;
	public String avatarUrl;
	public String time;
	public String content;
	public int comments;
	public ArrayList images = new ArrayList();
	public String extra;
	public int replies;
	public int shares;
	public int likes;
	public Detail detail = new Detail();

	public static final class Detail implements Serializable
	{
		public ArrayList content;
	}

	public DynamicItem(JSONObject o)
	{
		type = o.optInt("Type");
		name = o.optString("UserName");
		avatarUrl = o.optString("AvatarUrl");
		time = o.optString("Time");
		content = o.optString("Content");
		comments = o.optInt("Comments");
		extra = o.optString("Extra");
		replies = o.optInt("Replies");
		shares = o.optInt("Shares");
		likes = o.optInt("Likes");
		JSONArray a = o.optJSONArray("Images");
		for (int i = 0; a != null && i < a.length(); i++)
		{
			images.add(a.optString(i));
		}
		a = o.optJSONObject("Detail") == null ? null : o.optJSONObject("Detail").optJSONArray("Content");
		if (a != null)
		{
			detail.content = new ArrayList();
			for (int i = 0; i < a.length(); i++)
			{
				detail.content.add(new SourceItem(a.optJSONObject(i)));
			}
		}
	}
}
