/*
 * Runs on the view's handler after a next-page fetch: it appends the fetched entries to the view's
 * list, points the adapter at that list, refreshes it and signals that loading has finished.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;

final class DynamicAppendRunnable implements Runnable {
    private DynamicLoadMoreRunnable loader;
    private DynamicPageResult response;

    DynamicAppendRunnable(DynamicLoadMoreRunnable loader,
                          DynamicPageResult response) {
        this.loader = loader;
        this.response = response;
    }

    @Override
    public final void run() {
        if (response.items.size() > 0) {
            WeShopFriendDynamicView.getItems(loader.view).addAll(
                    response.items);
        }
        // The adapter receives the same list object, not a copy, so the notify call below shows
        // the appended entries.
        WeShopFriendDynamicView.getAdapter(loader.view).data = WeShopFriendDynamicView
                .getItems(loader.view);
        WeShopFriendDynamicView.getAdapter(loader.view).notifyDataSetChanged();
        WeShopFriendDynamicView.onLoadComplete(loader.view);
    }
}
