/*
 * On click, starts a ListLoadTask from the finish view's activity with a new action item of type
 * 232, parameter FilterType=0 and mode 1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopFinishView;

public final class FilterClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public FilterClickListener(WeShopFinishView v) {
        this.view = v;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 232;
        item.actionParam = "FilterType=0";
        new ListLoadTask(WeShopFinishView.getActivity(
                view), item, 1, null, null, null)
                .execute();
    }
}
