/*
 * Loads the next page of last messages when the list is scrolled to its bottom.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopMessageLastListView;

public final class LastMessageScrollListener
implements ListScrollListener
{
	private WeShopMessageLastListView listView;
	
	public LastMessageScrollListener(WeShopMessageLastListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// The list must overflow the screen and show its last row. With 8 of 20 rows visible,
		// firstVisibleItem 12 gives 12+8=20 and triggers. When all rows fit, nothing is fetched.
		if((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount))
			if((WeShopMessageLastListView.getPageIndex(listView) < WeShopMessageLastListView.getPageCount(listView)) && (!WeShopMessageLastListView.isLoading(listView)))
			{
				// The index, flag and footer change before the thread starts, so
				// LastMessageLoadTask loads the new index.
				WeShopMessageLastListView.incrementPageIndex(listView);
				WeShopMessageLastListView.setLoading(listView, true);
				WeShopMessageLastListView.getFooterView(listView).setVisibility(View.VISIBLE);
				(new Thread(WeShopMessageLastListView.getLoadTask(listView))).start();
			}
	}
}
