package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a content list: its status, title, tabs, and either content items or gallery
 * entries, with the page's number and the list's size.
 */
public final class GalleryData implements Serializable
{
	public ActionList status;
	public String title;
	public ArrayList<ActionItem> tabs;
	public ArrayList<ContentItem2> items = new ArrayList<ContentItem2>();
	public ArrayList<GalleryEntry> entries = new ArrayList<GalleryEntry>();
	public PageInfo pageInfo = new PageInfo();
	public int pageNo;

	public GalleryData(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		title = o.optString("Title");
		tabs = ActionItem.list(o.optJSONArray("Tabs"));
		JSONArray array = o.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new ContentItem2(array.getJSONObject(i)));
		}
		array = o.optJSONArray("Entries");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			entries.add(new GalleryEntry(array.getJSONObject(i)));
		}
		JSONObject page = o.optJSONObject("PageInfo");
		if (page != null)
		{
			pageInfo.count = page.optInt("Count");
			pageInfo.pageCount = page.optInt("PageCount");
		}
		pageNo = o.optInt("PageNo", 1);
	}

	/** The list's size: its items and its pages. */
	public static final class PageInfo implements Serializable
	{
		public int count;
		public int pageCount;
	}
}
