/*
 * Puts a cart view, bound to the order's cart and receiver, into this layout. A pay button is
 * added only when the order carries a pay action, and a tap passes that action to the shared
 * action handler.
 */
package cn.ralrotra.client2543412.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionHandler;
import unnamed.OrderConfirmResult;

/**
 * The order to confirm (WsOrderConfirm): its cart and receiver, and the button that pays it.
 */
public class WeShopOrderSubmitView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private OrderConfirmResult order;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, OrderConfirmResult order) {
		this.activity = activity;
		this.order = order;
		WeShopOrderCartView cart = new WeShopOrderCartView(activity);
		addView(cart, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		cart.bind(activity, order.cart, order.receiver);
		// With no pay action no button exists, so onClick is reached only when payAction is
		// non-null.
		if (order.payAction != null) {
			Button pay = new Button(activity);
			pay.setText(R.string.weshop_order_pay);
			pay.setOnClickListener(this);
			addView(pay, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void onClick(View v) {
		// The third argument is passed as null.
		ActionHandler.handle(activity, order.payAction, null);
	}
}
