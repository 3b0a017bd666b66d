package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A receiver address of the shop user: who, which phones (either may be empty) and where.
 */
public final class ReceiverInfo implements Serializable
{
	public long id;
	public String name;
	public String mobile;
	public String telephone;
	public String address;

	public ReceiverInfo(JSONObject o)
	{
		id = o.optLong("ID");
		name = o.optString("Name");
		mobile = o.optString("Mobile");
		telephone = o.optString("Telephone");
		address = o.optString("Address");
	}
}
