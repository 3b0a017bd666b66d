package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One chat message; the no-argument form is the "load more" row (loadMarker 0). messageId names
 * the message's photo (PhotoItem.id), 0 for none.
 */
public final class MessageItem implements Serializable
{
	public boolean mine;
	public long loadMarker;
	public String avatarUrl;
	public String content;
	public String time = "";
	public long messageId;
	/** Opens the sender's profile. */
	public ActionItem userAction;

	public MessageItem()
	{
	}

	public MessageItem(JSONObject o)
	{
		loadMarker = o.optLong("ID");
		mine = o.optBoolean("Mine");
		avatarUrl = o.optString("AvatarUrl");
		content = o.optString("Content");
		time = o.optString("Time");
		messageId = o.optLong("PhotoID");
		if (o.optJSONObject("UserAction") != null)
		{
			userAction = new ActionItem(o.optJSONObject("UserAction"));
		}
	}
}
