/*
 * Parses one module block item from its JSON object, and a JSON array of them into a list. Missing
 * keys never throw: optString gives empty strings, and absent objects give defaults. The Link
 * object is read twice, once whole into an ActionItem and once for its nested Content and Cover
 * pictures.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a module page block: picture, title, subtitle and the link it opens. The link is an
 * ActionItem; a content link (type 2) may carry the content's own pictures.
 */
public final class ContentItem implements Serializable
{
	public String imageUrl;
	public String title;
	public String subtitle;
	public Link link;

	public static final class Link implements Serializable
	{
		public int type;
		public Content content;
		public ActionItem action;
	}

	public static final class Content implements Serializable
	{
		public Cover cover;
		public String imageUrl;
	}

	public static final class Cover implements Serializable
	{
		public String url;
	}

	public ContentItem(JSONObject o)
	{
		imageUrl = o.optString("ImageUrl");
		title = o.optString("Title");
		subtitle = o.optString("SubTitle");
		JSONObject l = o.optJSONObject("Link");
		link = new Link();
		// A missing Link still gives a Link whose ActionItem is built from an empty object, so
		// link and link.action are never null; only content and cover can be.
		link.action = new ActionItem(l == null ? new JSONObject() : l);
		// The type is copied from the parsed action rather than read again, so the two always
		// agree.
		link.type = link.action.type;
		JSONObject c = l == null ? null : l.optJSONObject("Content");
		if (c != null)
		{
			link.content = new Content();
			link.content.imageUrl = c.optString("ImageUrl");
			if (c.optJSONObject("Cover") != null)
			{
				link.content.cover = new Cover();
				link.content.cover.url = c.optJSONObject("Cover").optString("Url");
			}
		}
	}

	public static ArrayList<ContentItem> list(JSONArray array)
	{
		ArrayList<ContentItem> items = new ArrayList<ContentItem>();
		// A null array gives an empty list rather than null.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new ContentItem(array.optJSONObject(i)));
		}
		return items;
	}
}
