/*
 * Fetches the receiver information, then opens BaseActivity for a result with that info and an
 * ActionItem whose pageType is 210. It uses request code 60234, the code
 * ReceiverAddressResultHandler checks. The cart view's progress dialog is dismissed both after the
 * page starts and after an exception. When an exception occurs, no page opens.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopOrderCartView;

final class OpenReceiverAddressRunnable implements Runnable {

    OpenReceiverAddressRunnable(ReceiverAddressClickListener addressClickListener) {
        this.clickListener = addressClickListener;
    }

    public final void run() {
        try {
            ReceiverInfoResult receiverInfo = ApiClient.getReceiverInfo(WeShopOrderCartView.getHostActivity(this.clickListener.cartView));
            Intent intent = new Intent(
                WeShopOrderCartView.getHostActivity(this.clickListener.cartView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.pageType = 210;
            intent.putExtra("ReceiverInfo", receiverInfo);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getHostActivity(this.clickListener.cartView).startActivityForResult(
                intent, 60234);
            WeShopOrderCartView.getProgressDialog(this.clickListener.cartView).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderCartView.getProgressDialog(this.clickListener.cartView).dismiss();
        }
    }

    private ReceiverAddressClickListener clickListener;
}
