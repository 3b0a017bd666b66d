/*
 * Parses a search reply. StatusInfo is required, each Items entry becomes a ShopItemInfo, and the
 * page counts are read only when PageInfo is present.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply of WsSearchItems: one page of a shop's items and the size of the whole result.
 */
public final class SearchItemsResponse
{
	public static final class PageInfo
	{
		public int totalCount;
		public int pageCount;
	}

	public ActionList status;
	/**
	 * Holds ShopItemInfo objects in reply order.
	 */
	public ArrayList items = new ArrayList();
	/**
	 * Created up front, so both counts read 0 when the reply has no PageInfo.
	 */
	public PageInfo pageInfo = new PageInfo();

	public SearchItemsResponse(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		JSONArray array = o.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new ShopItemInfo(array.getJSONObject(i)));
		}
		JSONObject page = o.optJSONObject("PageInfo");
		if (page != null)
		{
			pageInfo.totalCount = page.optInt("TotalCount");
			pageInfo.pageCount = page.optInt("PageCount");
		}
	}
}
