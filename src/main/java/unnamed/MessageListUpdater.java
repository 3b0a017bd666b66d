/*
 * Merges a fetched page of messages into the view's list. It hides the loading footer and clears
 * the loading flag, then appends every item of the view's last result to the shared messages list.
 * After that it either refreshes the existing adapter or, for page index 1 or less, builds a new
 * MessageLastListAdapter over that list and attaches it to the list view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class MessageListUpdater implements Runnable {
    private WeShopMessageLastListView view;

    public MessageListUpdater(WeShopMessageLastListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The loading footer is hidden (GONE) even when the page has no items, and the load ends
        // here, once its page is in the list.
        WeShopMessageLastListView.getFooterView(this.view).setVisibility(View.GONE);
        WeShopMessageLastListView.setLoading(this.view, false);
        // An empty page leaves the messages list and the adapter untouched.
        if (WeShopMessageLastListView.getLastResult(this.view).items.size() > 0) {
            Iterator iterator = WeShopMessageLastListView.getLastResult(this.view).items.iterator();
            while (iterator.hasNext()) {
                MessageInfo message = (MessageInfo) iterator.next();
                WeShopMessageLastListView.getMessages(this.view).add(message);
            }
            // Later pages only refresh the existing adapter
            if (WeShopMessageLastListView.getPageIndex(this.view) > 1) {
                WeShopMessageLastListView.getAdapter(this.view).notifyDataSetChanged();
                return;
            }
            // For page index 1 or below, a new adapter is built over the same messages list that
            // was just appended to, and it replaces any adapter attached before.
            WeShopMessageLastListView.setAdapter(
                this.view,
                new MessageLastListAdapter(this.view, WeShopMessageLastListView.getActivity(this.view),
                    WeShopMessageLastListView.getDefaultAvatar(this.view),
                    WeShopMessageLastListView.getMessages(this.view)));

            WeShopMessageLastListView.getMessageListView(this.view).setAdapter(
                WeShopMessageLastListView.getAdapter(this.view));
        }
    }
}
