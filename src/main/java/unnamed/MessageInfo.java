package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One conversation of the last-message list: the other user, the last message, the unread count
 * and the action that opens the chat.
 */
public final class MessageInfo implements Serializable
{
	public String name;
	public String avatarUrl;
	public String content;
	public String time;
	public int unread;
	public ActionItem action;

	public MessageInfo(JSONObject o)
	{
		name = o.optString("UserName");
		avatarUrl = o.optString("AvatarUrl");
		content = o.optString("Content");
		time = o.optString("Time");
		unread = o.optInt("Unread");
		action = new ActionItem(o.optJSONObject("Action") == null ? new JSONObject() : o.optJSONObject("Action"));
	}
}
