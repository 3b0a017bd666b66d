package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply of a comment list page: the status, the page index and count (from 1), the comments.
 */
public final class CommentPage
{
	public static final class PageInfo
	{
		public int pageCount;
		public int pageIndex;
	}

	public ActionList result;
	public PageInfo pageInfo = new PageInfo();
	public ArrayList comments;

	public CommentPage(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		result = new ActionList(o.getJSONObject("StatusInfo"));
		JSONObject page = o.optJSONObject("PageInfo");
		if (page != null)
		{
			pageInfo.pageCount = page.optInt("PageCount");
			pageInfo.pageIndex = page.optInt("PageIndex");
		}
		comments = CommentData.list(o.optJSONArray("Comments"));
	}
}
