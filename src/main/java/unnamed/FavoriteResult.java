package unnamed;

import org.json.JSONObject;

/**
 * Reply of a favourite add or removal: the status and the user whose favourite it is.
 */
public final class FavoriteResult
{
	public ActionList status;
	public FavoriteUser favoriteUser;

	public FavoriteResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		favoriteUser = new FavoriteUser(o.optJSONObject("User") != null ? o.optJSONObject("User") : new JSONObject());
	}
}
