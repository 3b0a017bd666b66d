/*
 * Builds the cart as plain rows in a vertical LinearLayout. bind adds one text per item, then
 * either an empty-cart text or the total. It adds a check-out button only when the cart has an
 * action, and a click on that button hands the action to ActionHandler.
 */
package cn.ralrotra.client2543412.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionHandler;
import unnamed.CartItem;
import unnamed.CartResult;

/**
 * The shop cart (WsShopCartList): a row per item with its count and price, the total, and the
 * check-out button that runs the cart's action (the order confirmation).
 */
public class WeShopCartView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	private CartResult cart;

	public WeShopCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Views are only added, never removed, so each further call to bind appends another copy of
	 * the cart.
	 */
	public void bind(BaseActivity activity, CartResult cart) {
		this.activity = activity;
		this.cart = cart;
		for (CartItem item : cart.items) {
			// With title "Tea", count 2, and a price whose format gives "3.00", the row reads "Tea
			// × 2  3.00".
			text(item.title + " × " + item.count + "  " + item.price.format());
		}
		// An empty cart shows no item rows and no total, only the empty text.
		if (cart.items.isEmpty()) {
			text(activity.getString(R.string.weshop_cart_empty));
		} else {
			text(activity.getString(R.string.weshop_total) + " " + cart.total.format());
		}
		// Without an action no button is added, so onClick is never reached with a null action.
		if (cart.checkoutAction != null) {
			Button checkout = new Button(activity);
			checkout.setText(R.string.weshop_cart_checkout);
			checkout.setOnClickListener(this);
			addView(checkout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}

	private void text(String s) {
		TextView view = new TextView(getContext());
		view.setText(s);
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onClick(View v) {
		// Uses the cart stored by the last bind.
		ActionHandler.handle(activity, cart.checkoutAction, null);
	}
}
