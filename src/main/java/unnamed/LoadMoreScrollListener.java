/*
 * Starts loading the next page on a background thread when the grid is scrolled to its end and
 * more pages remain.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2543412.view.CListGridView;

public final class LoadMoreScrollListener
    implements AbsListView.OnScrollListener
{

    private CListGridView listView;

    public LoadMoreScrollListener(CListGridView listView)
    {
        this.listView = listView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Fires only when the items overflow the screen, the last item is visible and the first
        // visible index differs from the one that last triggered. For example, with 20 items and 8
        // shown from index 12 it fires once, and later scroll events still at index 12 do not fire
        // again.
        if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridView.getLastScrollIndex(listView))
        {
            CListGridView.setLastScrollIndex(listView, firstVisibleItem);
            // Loading is set here, before the thread starts, so another scroll event on the UI
            // thread cannot start a second fetch before FetchRunnable runs.
            if(CListGridView.getPage(listView) < CListGridView.getPageCount(listView) && !CListGridView.isLoading(listView))
            {
                // Paging appends, so the rows already shown are kept.
                CListGridView.setClearOnLoad(listView, false);
                CListGridView.nextPage(listView);
                CListGridView.getProgressDialog(listView).show();
                CListGridView.setLoading(listView, true);
                new Thread(CListGridView.getFetchTask(listView)).start();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
