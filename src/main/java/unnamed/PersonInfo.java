package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The person of a person page: avatar, name, gender, info, intro, and three counts (each with
 * its label and the action a tap on it runs).
 */
public final class PersonInfo implements Serializable
{
	public String avatar;
	public String name;
	public boolean male;
	public String info;
	public String intro;
	public Stat firstStat;
	public Stat secondStat;
	public Stat thirdStat;

	public static final class Stat implements Serializable
	{
		public int count;
		public String label;
		public ActionItem action;

		Stat(JSONObject o)
		{
			count = o.optInt("Count");
			label = o.optString("Label");
			action = o.optJSONObject("Action") == null ? null : new ActionItem(o.optJSONObject("Action"));
		}
	}

	public PersonInfo(JSONObject o)
	{
		avatar = o.optString("Avatar");
		name = o.optString("Name");
		male = o.optBoolean("Male");
		info = o.optString("Info");
		intro = o.optString("Intro");
		JSONArray stats = o.optJSONArray("Stats");
		firstStat = new Stat(stats.optJSONObject(0));
		secondStat = new Stat(stats.optJSONObject(1));
		thirdStat = new Stat(stats.optJSONObject(2));
	}
}
