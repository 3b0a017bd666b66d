package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A detail page of the server: its title, html (and the original page's address), a picture, a
 * page of comments, and a person's data; the status block carries the page's actions and whether
 * this is the last page of comments.
 */
public final class HtmlPageInfo implements Serializable
{
	public ActionList status;
	public String title;
	public String html;
	public String orgUrl;
	public String imageUrl;
	public int pageIndex;
	public ArrayList<String> comments = new ArrayList<String>();
	public Detail detail = new Detail();

	public static final class Detail implements Serializable
	{
		public PersonDetailData personData;
	}

	public HtmlPageInfo(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		title = o.optString("Title");
		html = o.optString("Html");
		orgUrl = o.optString("OrgURL");
		imageUrl = o.optString("ImageUrl");
		pageIndex = o.optInt("PageIndex", 1);
		JSONArray array = o.optJSONArray("Comments");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			comments.add(array.getString(i));
		}
		if (o.optJSONObject("PersonData") != null)
		{
			detail.personData = new PersonDetailData(o.getJSONObject("PersonData"));
		}
	}
}
