package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One chat message; the no-argument form is the "load more" row (id 0). photoId names
 * the message's photo (PhotoItem.id), 0 for none.
 */
public final class MessageItem implements Serializable
{
	public boolean mine;
	public long id;
	public String avatarUrl;
	public String content;
	public String time = "";
	public long photoId;
	/** Opens the sender's profile. */
	public ActionItem userAction;

	public MessageItem()
	{
	}

	public MessageItem(JSONObject o)
	{
		id = o.optLong("ID");
		mine = o.optBoolean("Mine");
		avatarUrl = o.optString("AvatarUrl");
		content = o.optString("Content");
		time = o.optString("Time");
		photoId = o.optLong("PhotoID");
		if (o.optJSONObject("UserAction") != null)
		{
			userAction = new ActionItem(o.optJSONObject("UserAction"));
		}
	}
}
