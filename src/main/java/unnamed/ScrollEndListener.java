package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListView;

public final class ScrollEndListener implements ListScrollListener {

    private CListView listView;


    public ScrollEndListener(CListView paramCListView) {
        this.listView = paramCListView;
    }

    @Override
    public final void onScroll(int paramInt1, int paramInt2, int paramInt3) {
        // Fires when paramInt1 + paramInt2 reaches paramInt3 on a list larger than paramInt2, e.g.
        // 15 + 5 == 20. lastPosition stops repeat callbacks at the same position from loading
        // twice.
        if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (paramInt1 != CListView.getLastPosition(this.listView))) {
            CListView.setLastPosition(this.listView, paramInt1);
            // The next page loads only below the max page and with no load in progress. The footer
            // shows while it runs.
            if ((CListView.getCurrentPage(this.listView) < CListView.getMaxPage(this.listView)) && (!CListView.isLoading(this.listView))) {
                CListView.setLoading(this.listView, false);
                CListView.prepareNextPage(this.listView);
                CListView.getFooter(this.listView).setVisibility(View.VISIBLE);
                CListView.setFetching(this.listView, true);
                new Thread(CListView.getFetchTask(this.listView)).start();
            }
        }
    }
}
