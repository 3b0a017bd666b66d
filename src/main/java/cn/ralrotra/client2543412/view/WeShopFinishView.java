package cn.ralrotra.client2543412.view;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionItem;
import unnamed.FilterClickListener;
import unnamed.FinishCallback;
import unnamed.HomeClickListener;
import unnamed.ResultCallback;
import unnamed.ToUserClickListener;

/**
 * The page after an order is done: back to the home screen, the user's orders, or the chat with
 * the seller (the action's SourceID is the seller's user id). The page's result is 1.
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		TextView message = new TextView(activity);
		message.setText(R.string.weshop_order_finished);
		addView(message);
		addButton(R.string.weshop_finish_home).setOnClickListener(new HomeClickListener(this));
		addButton(R.string.weshop_finish_orders).setOnClickListener(new FilterClickListener(this));
		addButton(R.string.weshop_finish_contact).setOnClickListener(new ToUserClickListener(this, Long.parseLong(item.sourceId)));
		activity.finishCallback = new FinishCallback(this);
		activity.resultListener = new ResultCallback(this);
	}

	private Button addButton(int text) {
		Button button = new Button(activity);
		button.setText(text);
		addView(button, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		return button;
	}

	public static BaseActivity getActivity(WeShopFinishView v) {
		return v.activity;
	}
}
