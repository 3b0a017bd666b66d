/*
 * Switches the logistics tab. It clears selected on every item of the shared list, marks its own
 * item, redraws the tabs from that list and starts LogisticLoadTask on a new thread.
 * LogisticParseRunnable checks the same selected flag to drop replies for tabs that are no longer
 * selected.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements
    android.view.View.OnClickListener {
    final ActionItem item;

    private List items;

    final WeShopLogisticView view;

    public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem item) {
        this.view = view;
        this.items = items;
        this.item = item;
    }

    @Override
    public final void onClick(View clickedView) {
        // Every element must be an ActionItem, because each one is cast.
        for (int index = 0; index < this.items.size(); index++) {
            ((ActionItem) this.items.get(index)).selected = false;
        }
        this.item.selected = true;
        this.view.showLogisticTabs(this.items, WeShopLogisticView.getTabContainer(this.view));
        new Thread(new LogisticLoadTask(this)).start();
    }
}
