/*
 * Opens the page behind MyApplication.couponSourceId. When that id is null or empty, it shows a
 * short toast asking the user to log in. Otherwise it builds an ActionItem with actionId 20,
 * pageType 10 and the id as sourceId, and passes it to ActionHandler.handle with the host
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopLoginView;

public final class MyCouponsClickListener implements
    android.view.View.OnClickListener {
    private WeShopLoginView loginView;

    public MyCouponsClickListener(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View clickedView) {
        ActionItem actionItem;
        // PhoneLoginTask sets couponSourceId only after a successful login, so the toast path runs
        // until then.
        if ((MyApplication.couponSourceId == null) || (MyApplication.couponSourceId.equals(""))) {
            Toast.makeText(
                WeShopLoginView.getHostActivity(this.loginView),
                WeShopLoginView.getHostActivity(this.loginView).getResources().getString(
                    R.string.message_demand_login), Toast.LENGTH_SHORT).show();
        } else {
            actionItem = new ActionItem();
            actionItem.actionId = 20;
            actionItem.pageType = 10;
            actionItem.sourceId = MyApplication.couponSourceId;
            ActionHandler.handle(WeShopLoginView.getHostActivity(this.loginView), actionItem, null);
        }
    }
}
