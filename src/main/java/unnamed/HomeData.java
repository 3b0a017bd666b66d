package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The home screen's content: the menu, the groups, and the splash icon config.
 */
public final class HomeData
{
	public ActionList status;
	public boolean hideAccount;
	public boolean showBadge;
	public ArrayList<ActionItem> menu;
	public ArrayList<ItemGroup> groups = new ArrayList<ItemGroup>();
	public Config config = new Config();

	public static final class Config
	{
		public int mode;
		public String iconUrl = "";
		/** A home given as a web page (a path of the server or a full address), or "". */
		public String webUrl = "";
		public ArrayList<ActionItem> iconActions = new ArrayList<ActionItem>();
	}

	public HomeData()
	{
	}

	public HomeData(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		hideAccount = o.optBoolean("HideAccount");
		showBadge = o.optBoolean("ShowBadge");
		menu = ActionItem.list(o.optJSONArray("Menu"));
		for (int i = 0; o.has("Groups") && i < o.getJSONArray("Groups").length(); i++)
		{
			groups.add(new ItemGroup(o.getJSONArray("Groups").getJSONObject(i)));
		}
		JSONObject c = o.optJSONObject("Config");
		if (c != null)
		{
			config.mode = c.optInt("Mode");
			config.iconUrl = c.optString("IconUrl");
			config.webUrl = c.optString("WebUrl");
			config.iconActions = ActionItem.list(c.optJSONArray("Actions"));
		}
	}
}
