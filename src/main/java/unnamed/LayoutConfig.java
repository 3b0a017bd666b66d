package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One block of a module page: its kind (gallery, grid, list, twinlist, roller, image, imagerow or
 * layout), its layout settings and its items.
 */
public final class LayoutConfig implements Serializable
{
	public String kind;
	public int columns;
	public int imageRatio;
	public boolean hideTitle;
	public int iconSize;
	public int titleColor;
	public int subtitleColor;
	public int displayMode;
	public String layoutName;
	public ArrayList<ContentItem> items;

	public LayoutConfig(JSONObject o)
	{
		kind = o.optString("Kind");
		columns = o.optInt("Columns");
		imageRatio = o.optInt("ImageRatio");
		hideTitle = o.optBoolean("HideTitle");
		iconSize = o.optInt("IconSize");
		titleColor = Color.parseColor(o.optString("TitleColor", "#FF212121"));
		subtitleColor = Color.parseColor(o.optString("SubTitleColor", "#FF757575"));
		displayMode = o.optInt("DisplayMode");
		layoutName = o.optString("Layout");
		items = ContentItem.list(o.optJSONArray("Items"));
	}
}
