/*
 * Builds a vertical column of text views: a receiver name and address that start hidden, an
 * add-address prompt, one line per cart item and a total line. All three receiver views share one
 * click listener. A result handler is installed as the activity's result listener, and when the
 * order already has a receiver, that handler is fed a made-up result so the same path fills in the
 * receiver views. The address and receiver ids are kept here for helpers through the static
 * setters.
 */
package cn.ralrotra.client2543412.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.CartItem;
import unnamed.LoadingDialog;
import unnamed.OrderCartInfo;
import unnamed.ReceiverAddressClickListener;
import unnamed.ReceiverAddressResultHandler;
import unnamed.ReceiverInfo;

/**
 * The cart of an order with its receiver: a tap on the receiver (or on "add an address") picks
 * another from the user's addresses, which is then shown and saved as the order's.
 */
public class WeShopOrderCartView extends LinearLayout {
	private BaseActivity activity;
	private LoadingDialog progressDialog;
	private TextView receiverNameText;
	private TextView receiverAddressText;
	private TextView addAddressView;
	private long addressId;
	private long receiverId;

	public WeShopOrderCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, OrderCartInfo cart, ReceiverInfo receiver) {
		this.activity = activity;
		// A fresh loading dialog is created on each bind.
		progressDialog = LoadingDialog.create(activity);
		ReceiverAddressClickListener click = new ReceiverAddressClickListener(this);
		receiverNameText = text("");
		receiverAddressText = text("");
		addAddressView = text(activity.getString(R.string.weshop_order_add_address));
		// Name and address stay hidden until a receiver is shown; until then only the add-address
		// prompt is visible.
		receiverNameText.setVisibility(View.GONE);
		receiverAddressText.setVisibility(View.GONE);
		for (TextView view : new TextView[] { receiverNameText, receiverAddressText, addAddressView }) {
			view.setOnClickListener(click);
		}
		for (CartItem item : cart.items) {
			// For an item "Tea" with count 2 this gives "Tea × 2  " followed by the formatted
			// price.
			text(item.title + " × " + item.count + "  " + item.price.format());
		}
		text(activity.getString(R.string.weshop_total) + " " + cart.total.format());
		ReceiverAddressResultHandler handler = new ReceiverAddressResultHandler(this, cart);
		// Replaces the activity's current result listener with this cart's handler.
		activity.activityResultListener = handler;
		if (receiver != null) {
			// The order's own receiver is shown as a chosen one is, without saving it again.
			receiverId = receiver.id;
			// The extra key "ReceiverInfo" matches the key the address list page uses for the
			// receiver it returns.
			handler.onActivityResult(60234, 10003, new Intent().putExtra("ReceiverInfo", receiver));
		}
	}

	/**
	 * Each call appends to this layout, so the order of calls in bind sets the order on screen.
	 */
	private TextView text(String s) {
		TextView view = new TextView(getContext());
		view.setText(s);
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		return view;
	}

	public static BaseActivity getHostActivity(WeShopOrderCartView v) {
		return v.activity;
	}

	public static Dialog getProgressDialog(WeShopOrderCartView v) {
		return v.progressDialog;
	}

	public static TextView getReceiverNameText(WeShopOrderCartView v) {
		return v.receiverNameText;
	}

	public static TextView getReceiverAddressText(WeShopOrderCartView v) {
		return v.receiverAddressText;
	}

	public static View getAddAddressView(WeShopOrderCartView v) {
		return v.addAddressView;
	}

	public static void setAddressId(WeShopOrderCartView v, long id) {
		v.addressId = id;
	}

	public static long getReceiverId(WeShopOrderCartView v) {
		return v.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView v, long id) {
		v.receiverId = id;
	}
}
