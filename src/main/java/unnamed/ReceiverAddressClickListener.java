package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopOrderCartView;

/**
 * A tap on the order's receiver (or on "add an address") loads the addresses and opens them.
 */
public final class ReceiverAddressClickListener implements View.OnClickListener
{
	final WeShopOrderCartView cartView;

	public ReceiverAddressClickListener(WeShopOrderCartView view)
	{
		cartView = view;
	}

	public final void onClick(View v)
	{
		WeShopOrderCartView.getProgressDialog(cartView).show();
		new Thread(new OpenReceiverAddressRunnable(this)).start();
	}
}
