/*
 * On click, starts a PageLoadTask in mode 0 from the finish view's activity, with an action item
 * of type 240 whose parameter carries the stored uid as toUID.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopFinishView;

public final class ToUserClickListener implements View.OnClickListener {
    private WeShopFinishView view;
    private long uid;

    public ToUserClickListener(WeShopFinishView v, long uid) {
        this.view = v;
        this.uid = uid;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 240;
        item.actionParam = "&toUID=" + uid;
        new PageLoadTask(WeShopFinishView.getActivity(view), item, 0, null, null, null).execute();
    }
}
