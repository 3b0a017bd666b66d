/*
 * Scroll hook for a paged CListView that starts loading the next page when the end of the list
 * comes into view. It shows the footer, sets reset to false, marks the list as fetching and runs
 * the list's fetch task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListView;

public final class ScrollEndListener implements ListScrollListener {

    private CListView listView;


    public ScrollEndListener(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when firstVisibleItem + visibleItemCount reaches totalItemCount on a list larger than
        // visibleItemCount, e.g. 15 + 5 == 20. lastPosition stops repeat callbacks at the same
        // position from loading twice.
        if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListView.getLastPosition(this.listView))) {
            CListView.setLastPosition(this.listView, firstVisibleItem);
            // Another page is fetched only while currentPage is below maxPage and no fetch is
            // running; lastPosition is recorded even when this check fails.
            if ((CListView.getCurrentPage(this.listView) < CListView.getMaxPage(this.listView)) && (!CListView.isFetching(this.listView))) {
                CListView.setReset(this.listView, false);
                CListView.prepareNextPage(this.listView);
                CListView.getFooter(this.listView).setVisibility(View.VISIBLE);
                CListView.setFetching(this.listView, true);
                new Thread(CListView.getFetchTask(this.listView)).start();
            }
        }
    }
}
