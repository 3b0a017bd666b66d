/*
 * Handles the result of the receiver page opened with request code 60234. When that page returns
 * 10002 or 10003 with a ReceiverInfo extra, it fills the cart's receiver name and address lines
 * and hides the add-address view. It then records the address id. When the chosen receiver differs
 * from the current one, it also stores the new receiver id and starts UpdateReceiverRunnable on a
 * new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopOrderCartView;

public final class ReceiverAddressResultHandler
    implements ActivityResultListener {
    public ReceiverAddressResultHandler(
        WeShopOrderCartView cartView,
        OrderCartInfo cartInfo) {
        this.cartView = cartView;
        this.cartInfo = cartInfo;
    }

    @Override
    public final void onActivityResult(int requestCode, int requestResult,
        Intent data) {
        // Any other request code or result is ignored. A missing ReceiverInfo extra is also
        // ignored.
        if (requestCode == 60234)
            if ((requestResult == 10002)
                || (requestResult == 10003)) {
                ReceiverInfo receiverAddress = (ReceiverInfo)data
                    .getSerializableExtra("ReceiverInfo");

                if (receiverAddress != null) {
                    WeShopOrderCartView.getReceiverNameText(this.cartView).setVisibility(View.VISIBLE);

                    WeShopOrderCartView.getReceiverAddressText(this.cartView).setVisibility(View.VISIBLE);

                    WeShopOrderCartView.getAddAddressView(this.cartView).setVisibility(View.GONE);

                    String nameLabel = WeShopOrderCartView.getHostActivity(this.cartView).getResources()
                        .getString(R.string.weshop_order_cart_address_name);
                    // Mobile takes priority over telephone. When both are empty, the name line
                    // shows the name alone.
                    if (!receiverAddress.mobile.equals("")) {
                            // The format is the label, one space, the name, two spaces, then the
                            // number. With an empty mobile and telephone 5551234, the line reads
                            // label + " " + name + "  5551234".
                            WeShopOrderCartView.getReceiverNameText(this.cartView).setText(
                                nameLabel + " " + receiverAddress.name + "  "
                                    + receiverAddress.mobile);
                    } else if (!receiverAddress.telephone.equals("")) {
                            WeShopOrderCartView.getReceiverNameText(this.cartView).setText(
                                nameLabel + " " + receiverAddress.name + "  "
                                    + receiverAddress.telephone);
                    } else {
                            WeShopOrderCartView.getReceiverNameText(this.cartView).setText(
                                nameLabel + " " + receiverAddress.name);
                    }
                    WeShopOrderCartView.getReceiverAddressText(this.cartView)
                        .setText(receiverAddress.address);
                    // The address id is set on every accepted result, even when the receiver did
                    // not change.
                    WeShopOrderCartView.setAddressId(this.cartView, receiverAddress.id);
                    // Reload only when another receiver was chosen
                    if (WeShopOrderCartView.getReceiverId(this.cartView) != receiverAddress.id) {
                        WeShopOrderCartView.setReceiverId(this.cartView, receiverAddress.id);
                        // UpdateReceiverRunnable runs off the UI thread and reaches the cart
                        // through this handler's cartView and cartInfo fields.
                        new Thread(new UpdateReceiverRunnable(this, receiverAddress)).start();
                    }
                }
            }
    }

    final WeShopOrderCartView cartView;
    final OrderCartInfo cartInfo;
}
