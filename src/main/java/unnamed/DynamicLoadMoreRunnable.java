/*
 * Fetches the next page of friend dynamics, twenty entries per request, for a
 * WeShopFriendDynamicView. On a successful status it stores the returned page numbers, sets the
 * footer's no-more flag, drops type-4 entries without content and posts a DynamicAppendRunnable
 * two seconds later. A failed status or any exception leaves the view unchanged.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;

public final class DynamicLoadMoreRunnable implements Runnable {
    final WeShopFriendDynamicView view;

    public DynamicLoadMoreRunnable(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            DynamicPageResult res = ApiClient.getFriendDynamics(
                    WeShopFriendDynamicView.getActivity(view),
                    WeShopFriendDynamicView.getNextPage(view), 20);
            if (res.status.success) {
                WeShopFriendDynamicView.setCurrentPage(view,
                        res.paging.current);
                WeShopFriendDynamicView.setNextPage(view,
                        res.paging.next);
                // Compares the next page just stored against the page count; equal means the
                // footer shows that no more pages exist.
                if (WeShopFriendDynamicView.getNextPage(view) == WeShopFriendDynamicView
                        .getPageCount(view)) {
                    WeShopFriendDynamicView.getFooter(view).noMore = true;
                } else {
                    WeShopFriendDynamicView.getFooter(view).noMore = false;
                }
                // drop type-4 entries that have no content
                for (int i = 0; i < res.items.size(); i++) {
                    if (((DynamicItem) res.items.get(i)).type == 4
                            && ((DynamicItem) res.items.get(i)).detail.content == null) {
                        res.items.remove(i);
                        // Stepping back re-checks the slot after a removal; removing index 3
                        // shifts the old index 4 into 3, which would otherwise be skipped.
                        i--;
                    }
                }
                WeShopFriendDynamicView.getHandler(view).postDelayed(
                        new DynamicAppendRunnable(this, res), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
