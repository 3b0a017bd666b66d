package unnamed;

import org.json.JSONObject;

/**
 * The reply of WsMsgAdd: its status and the stored message with the server's time.
 */
public final class MessageResponse
{
	public ActionList status;
	public MessageItem item;

	public MessageResponse(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		item = new MessageItem(o.optJSONObject("Item") == null ? new JSONObject() : o.optJSONObject("Item"));
	}
}
