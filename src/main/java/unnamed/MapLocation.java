package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A list item's place: where it is (latitude and longitude in degrees, "" when it has none) and
 * the card the map shows for it.
 */
public final class MapLocation implements Serializable
{
	public String latitude;
	public String longitude;
	public String name;
	public String imageUrl;
	public String detail;
	public String address;
	public String phone;

	public MapLocation(JSONObject o)
	{
		latitude = o.optString("Latitude");
		longitude = o.optString("Longitude");
		name = o.optString("Name");
		imageUrl = o.optString("ImageUrl");
		detail = o.optString("Detail");
		address = o.optString("Address");
		phone = o.optString("Phone");
	}
}
