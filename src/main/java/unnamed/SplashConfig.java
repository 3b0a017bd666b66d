package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The splash of a PhoneGap page (an action's "Splash"): its colour, how long it shows (ms),
 * whether a touch skips it, and its kind: 0 a picture whose tap runs the actions, 1 a picture,
 * anything else the colour alone.
 */
public final class SplashConfig implements Serializable
{
	public long delay;
	public int backgroundColor;
	public boolean touchToSkip;
	public int splashType;
	public String imageUrl;
	public ArrayList<ActionItem> actionItems;

	public SplashConfig(JSONObject o)
	{
		delay = o.optLong("Delay");
		backgroundColor = Color.parseColor(o.optString("BackgroundColor", "#FFFFFF"));
		touchToSkip = o.optBoolean("TouchToSkip");
		splashType = o.optInt("SplashType");
		imageUrl = o.optString("ImageUrl");
		actionItems = ActionItem.list(o.optJSONArray("Actions"));
	}
}
