/*
 * Click handler that hands the link of the third entry in a detail page view's item list to
 * ActionHandler, together with the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class DetailPageClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public DetailPageClickListener(WeShopDetailPageView v) {
        this.view = v;
    }

    @Override
    public final void onClick(View v) {
        // Reads index 2 of the items list, so the detail must hold at least three entries.
        ActionHandler.handle(WeShopDetailPageView.getActivity(view), ((DetailItem) WeShopDetailPageView.getDetail(view).items.get(2)).link, null);
    }
}
