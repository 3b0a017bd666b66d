package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One picture of a picture grid; its id is the picture's address on the server.
 */
public final class SourceItem implements Serializable
{
	public String id;

	public SourceItem(JSONObject o)
	{
		id = o.optString("ID");
	}
}
