/*
 * Parses a module page reply: StatusInfo is required and every other field is optional.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page of the server: either html, or blocks drawn over a background colour and image.
 */
public final class ModulePage implements Serializable
{
	public ActionList status;
	public String html;
	public int backgroundColor;
	public String backgroundImage;
	public ArrayList<LayoutConfig> blocks = new ArrayList<LayoutConfig>();

	public ModulePage(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		html = o.optString("Html");
		// An absent or empty colour stays 0, which is fully transparent. Otherwise parseColor
		// reads forms such as "#RRGGBB" and throws on anything else, which fails the whole parse.
		backgroundColor = o.optString("BackgroundColor").equals("") ? 0
				: Color.parseColor(o.optString("BackgroundColor"));
		backgroundImage = o.optString("BackgroundImage");
		JSONArray array = o.optJSONArray("Blocks");
		// Blocks keep the server's order, and a missing array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			blocks.add(new LayoutConfig(array.getJSONObject(i)));
		}
	}
}
