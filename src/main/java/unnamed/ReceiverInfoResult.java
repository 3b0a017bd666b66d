/*
 * Parses a receiver-list reply. A missing StatusInfo object throws, while a missing Receivers
 * array leaves the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of WsReceiverList: the shop user's receiver addresses.
 */
public final class ReceiverInfoResult implements Serializable
{
	public ActionList result;
	public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

	public ReceiverInfoResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		result = new ActionList(o.getJSONObject("StatusInfo"));
		JSONArray array = o.optJSONArray("Receivers");
		// The null check in the loop condition ends the loop before its first pass when Receivers
		// is absent.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			receivers.add(new ReceiverInfo(array.getJSONObject(i)));
		}
	}
}
