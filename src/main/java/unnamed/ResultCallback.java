/*
 * Sets result code 1 on the finish view's activity only when the reported code is 4; other codes
 * are ignored.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopFinishView;

public final class ResultCallback implements ResultListener {
    private WeShopFinishView view;

    public ResultCallback(WeShopFinishView v) {
        this.view = v;
    }

    @Override
    public final void onResult(int resultCode) {
        if (resultCode == 4) {
            WeShopFinishView.getActivity(view).setResult(1);
        }
    }
}
