package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How a web page screen shows its page (an action's "WebMode"): the page, and whether it goes
 * without a title, turns the screen, and swaps the top bar for floating buttons on a touch.
 */
public final class WebModeInfo implements Serializable
{
	public String url;
	public boolean noTitle;
	public boolean landscape;
	public boolean portrait;
	public boolean autoHideTopBar;

	public WebModeInfo(JSONObject o)
	{
		url = o.optString("Url");
		noTitle = o.optBoolean("NoTitle");
		landscape = o.optBoolean("Landscape");
		portrait = o.optBoolean("Portrait");
		autoHideTopBar = o.optBoolean("AutoHideTopBar");
	}
}
