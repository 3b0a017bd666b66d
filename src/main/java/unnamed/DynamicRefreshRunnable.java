/*
 * Applies a first-page result on the view's handler: it resets the current page to 1, swaps in the
 * fetched entries, rebinds and refreshes the adapter and signals load completion.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;

final class DynamicRefreshRunnable implements Runnable {
    private DynamicLoadRunnable loader;
    private DynamicPageResult response;

    DynamicRefreshRunnable(DynamicLoadRunnable loader,
                           DynamicPageResult response) {
        this.loader = loader;
        this.response = response;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.setCurrentPage(loader.view, 1);
        // Clearing before addItems makes this a full replacement, unlike the append done by
        // DynamicAppendRunnable.
        WeShopFriendDynamicView.getItems(loader.view).clear();
        WeShopFriendDynamicView.addItems(loader.view,
                response.items);
        WeShopFriendDynamicView.getAdapter(loader.view).data = WeShopFriendDynamicView
                .getItems(loader.view);
        WeShopFriendDynamicView.getAdapter(loader.view).notifyDataSetChanged();
        WeShopFriendDynamicView.onLoadComplete(loader.view);
    }
}
