/*
 * Fetches one page of shop search results on a worker thread and merges them into the shop home
 * view. The query is built from the shop's params, the category id, tag, keywords and the view's
 * current page. The view's item, count and page state are written here, and the list is updated by
 * posting SearchSuccessRunnable, SearchFailureRunnable or SearchErrorRunnable to the view's UI
 * handler.
 */
package unnamed;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class ShopSearchRunnable implements Runnable
{
	/**
	 * Package-private because the posted runnables read `task.shopView`.
	 */
	final WeShopShopHomeView shopView;
	private long cid;
	private String tag;
	private String keywords;
	
	public ShopSearchRunnable(WeShopShopHomeView view, long cid, String tag, String keywords) 
	{
		shopView = view;
		this.cid = cid;
		this.tag = tag;
		this.keywords = keywords;
	}

	public final void run() 
	{
		try 
		{
			BaseActivity activity = WeShopShopHomeView.getActivity(shopView);
			// With params "a=1", cid 5, an empty tag, keywords "red shoes" and page 0, the query
			// is "?a=1&cid=5&tag=&keywords=red+shoes&CurrentPage=0&PageSize=20" plus the common
			// params. The tag and the keywords are URL-encoded.
			String url = AppConfig.getBaseUrl(activity, "") + "/weshop/shop/WsSearchItems." + AppConfig.extension + "?" + WeShopShopHomeView.getShopInfo(shopView).queryParams + "&cid=" + cid + "&tag=" + URLEncoder.encode(tag) + "&keywords=" + URLEncoder.encode(keywords) + "&CurrentPage=" + WeShopShopHomeView.getCurrentPage(shopView) + "&PageSize=20" + AppConfig.getParams(activity);
			SearchItemsResponse result = new SearchItemsResponse(HttpClient.request(activity, url, 0, true, false));
			if (result.status.success)
			{
				// Every successful page is appended to the full item list, whether or not the view
				// is reloading.
				WeShopShopHomeView.getAllItems(shopView).addAll(result.items);
				// While reloading, the display items are rebuilt from all items gathered so far;
				// otherwise they are built from this page alone.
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
				// lastPage is set when the current page equals the page count; for example, page 3
				// of 3 sets it and page 2 of 3 clears it.
				if (WeShopShopHomeView.getCurrentPage(shopView) == WeShopShopHomeView.getPageCount(shopView))
				{
					WeShopShopHomeView.getListView(shopView).lastPage = true;
				}
				else
				{
					WeShopShopHomeView.getListView(shopView).lastPage = false;
				}
				WeShopShopHomeView.setReloading(shopView, false);
				WeShopShopHomeView.getUiHandler(shopView).post(new SearchSuccessRunnable(this));
			}
			else
			{
				// A failed status passes the response along so its message can be shown.
				WeShopShopHomeView.getUiHandler(shopView).post(new SearchFailureRunnable(this, result));
			}
		} 
		catch (Exception e)
		{
			// Any exception, including a network or parse error, only closes the loading dialog on
			// the UI thread.
			WeShopShopHomeView.getUiHandler(shopView).post(new SearchErrorRunnable(this));
			e.printStackTrace();
		}
	}

}
