/*
 * Starts loading the next older history page only when the list shows its top row, pages remain
 * and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener
implements android.widget.AbsListView.OnScrollListener
{
	private WeShopMessageHistroyListView listView;
	
	public HistoryScrollListener(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if ((WeShopMessageHistroyListView.getPageIndex(listView) < WeShopMessageHistroyListView.getPageCount(listView)) && (!WeShopMessageHistroyListView.isLoading(listView)) && (firstVisibleItem == 0)) {
			WeShopMessageHistroyListView.incrementPageIndex(listView);
			// The flag is set before the thread starts, so further scroll events cannot launch a
			// second load of the same page.
			WeShopMessageHistroyListView.setLoading(listView, true);
			(new Thread(WeShopMessageHistroyListView.getLoadTask(listView))).start();
		}
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView absListView, int state)
	{
	}
}
