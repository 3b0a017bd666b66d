/*
 * Holds one favouriting user read from JSON; absent keys give userId 0 and empty strings.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user who favourited an item.
 */
public final class FavoriteUser implements Serializable
{
	public long userId;
	public String userName;
	public String avatarUrl;

	public FavoriteUser(JSONObject o)
	{
		userId = o.optLong("UserID");
		userName = o.optString("UserName");
		avatarUrl = o.optString("AvatarUrl");
	}
}
