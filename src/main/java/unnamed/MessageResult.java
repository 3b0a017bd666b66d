/*
 * Parses one page of a message reply. StatusInfo is required and throws if absent, while Paging,
 * Items and Photos are optional. The history flag picks the element type, so items holds
 * MessageItem or MessageInfo and callers must cast to match.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of messages: the conversations (MessageInfo) of the last-message list, or the messages
 * (MessageItem, newest first) and their photos of a chat history.
 * {"StatusInfo":{..},"Paging":{"PageCount":3,"PageIndex":1},"Items":[..],"Photos":[..]}
 */
public final class MessageResult implements Serializable
{
	public ActionList status;
	public ArrayList items = new ArrayList();
	public ArrayList photos = new ArrayList();
	public Paging paging = new Paging();

	public static final class Paging implements Serializable
	{
		public int pageCount;
		public int pageIndex;
	}

	public MessageResult(String reply, boolean history) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		JSONObject p = o.optJSONObject("Paging");
		// Without Paging both numbers stay 0.
		if (p != null)
		{
			paging.pageCount = p.optInt("PageCount");
			paging.pageIndex = p.optInt("PageIndex");
		}
		JSONArray a = o.optJSONArray("Items");
		// A missing array leaves the list empty, and an element that is not an object makes
		// getJSONObject throw.
		for (int i = 0; a != null && i < a.length(); i++)
		{
			items.add(history ? new MessageItem(a.getJSONObject(i)) : new MessageInfo(a.getJSONObject(i)));
		}
		a = o.optJSONArray("Photos");
		for (int i = 0; a != null && i < a.length(); i++)
		{
			photos.add(new PhotoItem(a.getJSONObject(i)));
		}
	}
}
