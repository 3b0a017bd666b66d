/*
 * On finish, sets result code 1 on the finish view's activity, which that activity's caller
 * receives.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopFinishView;

public final class FinishCallback implements ActivityFinishCallback {
    private WeShopFinishView view;

    public FinishCallback(WeShopFinishView v) {
        this.view = v;
    }

    @Override
    public final void onFinish() {
        WeShopFinishView.getActivity(view).setResult(1);
    }
}
