/*
 * Only tells the WeShopFriendDynamicView that loading has finished, leaving its items, adapter and
 * paging untouched.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;

public final class DynamicUpdateRunnable implements Runnable {
    private WeShopFriendDynamicView view;

    public DynamicUpdateRunnable(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.onLoadComplete(view);
    }
}
