/*
 * Builds a person page from a JSON object. Each of the four parts is created only when its key
 * holds an object, so a missing part stays null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A person page: the header (the person and two buttons) and a list, each part optional.
 */
public final class PersonDetailData implements Serializable
{
	/**
	 * The header is created at construction, so callers can read its fields without a null check.
	 * Only its members may be null.
	 */
	public Header header = new Header();
	public ListData list;

	public static final class Header implements Serializable
	{
		public PersonInfo person;
		public ActionButton firstButton;
		public ActionButton secondButton;
	}

	public PersonDetailData(JSONObject o)
	{
		if (o.optJSONObject("Person") != null)
		{
			header.person = new PersonInfo(o.optJSONObject("Person"));
		}
		if (o.optJSONObject("FirstButton") != null)
		{
			header.firstButton = new ActionButton(o.optJSONObject("FirstButton"));
		}
		if (o.optJSONObject("SecondButton") != null)
		{
			header.secondButton = new ActionButton(o.optJSONObject("SecondButton"));
		}
		if (o.optJSONObject("List") != null)
		{
			list = new ListData(o.optJSONObject("List"));
		}
	}
}
