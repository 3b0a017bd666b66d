package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A photo that a chat message refers to (id = MessageItem.photoId), shown in the photo panel.
 */
public final class PhotoItem implements Serializable
{
	public long id;
	public String imageUrl;
	public String name;
	public DisplayTime displayTime;

	/** The photo's time, "yyyy-MM-dd HH:mm:ss", shown without its seconds. */
	public static final class DisplayTime implements Serializable
	{
		private String time;

		DisplayTime(String time)
		{
			this.time = time;
		}

		public final CharSequence format()
		{
			return time.length() > 16 ? time.substring(0, 16) : time;
		}
	}

	public PhotoItem(JSONObject o)
	{
		id = o.optLong("ID");
		imageUrl = o.optString("ImageUrl");
		name = o.optString("Name");
		displayTime = new DisplayTime(o.optString("Time"));
	}
}
