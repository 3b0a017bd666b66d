package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action of the content server: what to open (type) and with which ids and parameters.
 */
public final class ActionItem implements Serializable
{
	public int type;
	public String title;
	public String iconUrl;
	public int zid;
	public int actionId;
	public String sourceId;
	public String actionParam;
	public boolean keepHistory;
	public int moduleId;
	public int viewType;
	public int pageType;
	public int actionType;
	/** A web page screen's mode and ad banner (type 290), and a web app's splash (291). */
	public WebModeInfo webMode;
	public AdvInfo advInfo;
	public SplashConfig splashConfig;
	/** A tab's state, kept by the page that shows the item as a tab. */
	public boolean selected;
	/** A tab's icon (10 or 11), and the action a content item runs when tapped. */
	public int iconType;
	public boolean isDefault;
	/** An order's ways to pay (each a Title and its ActionParam), for the pay action. */
	public ArrayList<ActionItem> payTypeList;

	public ActionItem()
	{
	}

	public ActionItem(JSONObject o)
	{
		type = o.optInt("Type");
		title = o.optString("Title");
		iconUrl = o.optString("IconUrl");
		zid = o.optInt("ZID");
		actionId = o.optInt("ActionID");
		sourceId = o.optString("SourceID");
		actionParam = o.optString("ActionParam");
		keepHistory = o.optBoolean("KeepHistory", true);
		moduleId = o.optInt("ModuleID");
		viewType = o.optInt("ViewType");
		pageType = o.optInt("PageType");
		actionType = o.optInt("ActionType");
		iconType = o.optInt("IconType");
		isDefault = o.optBoolean("IsDefault");
		webMode = o.has("WebMode") ? new WebModeInfo(o.optJSONObject("WebMode")) : null;
		advInfo = o.has("Adv") ? new AdvInfo(o.optJSONObject("Adv")) : null;
		splashConfig = o.has("Splash") ? new SplashConfig(o.optJSONObject("Splash")) : null;
		payTypeList = list(o.optJSONArray("PayTypeList"));
	}

	/**
	 * The item as a parameter for the server, in the keys it is read from.
	 */
	public String toParam()
	{
		try
		{
			return new JSONObject().put("Type", type).put("Title", title).put("ZID", zid).put("ActionID", actionId)
					.put("SourceID", sourceId).put("ActionParam", actionParam).toString();
		}
		catch (org.json.JSONException e)
		{
			return "{}";
		}
	}

	public static ArrayList<ActionItem> list(JSONArray array)
	{
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new ActionItem(array.optJSONObject(i)));
		}
		return items;
	}
}
