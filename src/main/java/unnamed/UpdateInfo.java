package unnamed;

import org.json.JSONObject;

/**
 * Reply of /utility/Update: success means a newer version exists, with its date, size and link.
 */
final class UpdateInfo
{
	ActionList result;
	String lastUpdate;
	String size;
	String downloadUrl;

	UpdateInfo(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		result = new ActionList(o.getJSONObject("StatusInfo"));
		lastUpdate = o.optString("LastUpdate");
		size = o.optString("Size");
		downloadUrl = o.optString("DownloadUrl");
	}
}
