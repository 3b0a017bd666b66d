package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A picture of a gallery list; tapping it shows the same list with its action parameter.
 */
public class GalleryEntry implements Serializable
{
	public String title;
	public String imageUrl;
	public String actionParam;

	GalleryEntry()
	{
	}

	public GalleryEntry(JSONObject o)
	{
		title = o.optString("Title");
		imageUrl = o.optString("ImageUrl");
		actionParam = o.optString("ActionParam");
	}
}
