package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply of WsHomePage: a user's home page, with the user's name, avatar, introduction and a
 * page of the user's posts.
 */
public final class HomePageResult implements Serializable
{
	public ActionList status;
	public String userName;
	public String imageUrl;
	public String intro;
	public ArrayList<String> posts = new ArrayList<String>();

	public HomePageResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		userName = o.optString("UserName");
		imageUrl = o.optString("ImageUrl");
		intro = o.optString("Intro");
		JSONArray array = o.optJSONArray("Posts");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			posts.add(array.optString(i));
		}
	}
}
