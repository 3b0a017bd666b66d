/*
 * Lists each order of an OrderInfo as a horizontal row of three equal-width text cells, with the
 * rows stacked vertically.
 */
package cn.ralrotra.client2543412.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OrderInfo;

/**
 * The user's orders, a row each: the title, the status and the total.
 */
public class WeShopMyOrderView extends LinearLayout {
	public WeShopMyOrderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void showOrder(OrderInfo info) {
		// Clears the old rows first, so calling this again replaces the list rather than adding to
		// it.
		removeAllViews();
		for (OrderInfo.Order order : info.orders) {
			LinearLayout row = new LinearLayout(getContext());
			for (String text : new String[] { order.title, order.statusText, order.total }) {
				TextView cell = new TextView(getContext());
				cell.setText(text);
				// Width 0 with weight 1 in each of the three cells splits the row into equal
				// thirds.
				row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}
}
