/*
 * Loads the first page of friend dynamics, twenty per request, and on a successful status records
 * the paging numbers, sets the footer's no-more flag and posts a DynamicRefreshRunnable to replace
 * the list. Unlike DynamicLoadMoreRunnable it keeps type-4 entries with null content.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;

public final class DynamicLoadRunnable implements Runnable {
    final WeShopFriendDynamicView view;

    public DynamicLoadRunnable(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            DynamicPageResult res = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(view),
                    1, 20);
            if (res.status.success) {
                WeShopFriendDynamicView.setCurrentPage(view,
                        res.paging.current);
                WeShopFriendDynamicView.setNextPage(view,
                        res.paging.next);
                if (WeShopFriendDynamicView.getNextPage(view) == WeShopFriendDynamicView
                        .getPageCount(view)) {
                    WeShopFriendDynamicView.getFooter(view).noMore = true;
                } else {
                    WeShopFriendDynamicView.getFooter(view).noMore = false;
                }
                // The list change runs two seconds later on the handler's thread, not on the
                // thread doing the request.
                WeShopFriendDynamicView.getHandler(view)
                        .postDelayed(new DynamicRefreshRunnable(this, res), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
