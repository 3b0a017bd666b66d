package unnamed;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopShopHomeView;

import java.net.URLEncoder;

/**
 * Requests one page of search results on a background thread and posts the outcome to the view's
 * UI handler.
 */
public final class ShopSearchRunnable implements Runnable
{
	final WeShopShopHomeView shopView;
	/**
	 * Holds the cid passed to the constructor; it is sent as the cid parameter.
	 */
	private long itemId;
	private String tag;
	private String keywords;
	
	public ShopSearchRunnable(WeShopShopHomeView view, long cid, String pTag, String pKeyWords) 
	{
		shopView = view;
		itemId = cid;
		tag = pTag;
		keywords = pKeyWords;
	}

	public final void run() 
	{
		try 
		{
			BaseActivity act = WeShopShopHomeView.getActivity(shopView);
			String param = WeShopShopHomeView.getShopInfo(shopView).queryParams;
			long cid = itemId;
			String tg = tag;
			String key = keywords;
			int index = WeShopShopHomeView.getCurrentPage(shopView);
			// With params "a=1", cid 5, an empty tag, keywords "red shoes" and page 0, the query
			// is "?a=1&cid=5&tag=&keywords=red+shoes&CurrentPage=0&PageSize=20" plus the common
			// params. The tag and the keywords are URL-encoded.
			String url = AppConfig.getBaseUrl(act, "") + "/weshop/shop/WsSearchItems." + AppConfig.extension + "?" + param + "&cid=" + cid + "&tag=" + URLEncoder.encode(tg) + "&keywords=" + URLEncoder.encode(key) + "&CurrentPage=" + index + "&PageSize=" + "20" + AppConfig.getParams(act);
			SearchItemsResponse result = new SearchItemsResponse(HttpClient.request(act, url, 0, true, false));
			if (result.status.success)
			{
				// Every page is appended to the full list. On a reload the whole list is rebuilt
				// for display; otherwise only the new page is.
				WeShopShopHomeView.getAllItems(shopView).addAll(result.items);
				if (WeShopShopHomeView.isReloading(shopView))
				{
					WeShopShopHomeView.setDisplayItems(shopView, WeShopShopHomeView.buildDisplayItems(shopView, WeShopShopHomeView.getAllItems(shopView)));
					WeShopShopHomeView.setReloading(shopView, false);
				}
				else
				{
					WeShopShopHomeView.setDisplayItems(shopView, WeShopShopHomeView.buildDisplayItems(shopView, result.items));
				}
				WeShopShopHomeView.setTotalCount(shopView, result.pageInfo.totalCount);
				WeShopShopHomeView.setPageCount(shopView, result.pageInfo.pageCount);
				// With a page count of 3, lastPage is true only when the current page is 3.
				if (WeShopShopHomeView.getCurrentPage(shopView) == WeShopShopHomeView.getPageCount(shopView))
				{
					WeShopShopHomeView.getListView(shopView).lastPage = true;
				}
				else
				{
					WeShopShopHomeView.getListView(shopView).lastPage = false;
				}
				WeShopShopHomeView.setReloading(shopView, false);
				// Adapter and list changes are left to the posted runnable on the UI thread.
				WeShopShopHomeView.getUiHandler(shopView).post(new SearchSuccessRunnable(this));
			}
			else
			{
				WeShopShopHomeView.getUiHandler(shopView).post(new SearchFailureRunnable(this, result));
			}
		} 
		catch (Exception e)
		{
			WeShopShopHomeView.getUiHandler(shopView).post(new SearchErrorRunnable(this));
			e.printStackTrace();
		}
	}

}
