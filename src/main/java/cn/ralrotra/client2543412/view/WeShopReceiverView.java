/*
 * Lists each receiver as two lines of text, the name and a phone number above the address. A tap
 * returns the chosen receiver to the calling activity in an intent and finishes the activity.
 */
package cn.ralrotra.client2543412.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoResult;

/**
 * The receiver address page (page type 210): the user's addresses; the one tapped goes back to the
 * order as result 10002.
 */
public class WeShopReceiverView extends ListView implements AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private ReceiverInfoResult info;

	public WeShopReceiverView(BaseActivity activity, ReceiverInfoResult info) {
		super(activity);
		this.activity = activity;
		this.info = info;
		ArrayList<String> rows = new ArrayList<String>();
		for (ReceiverInfo r : info.receivers) {
			// The mobile number is shown, and when it is the empty string the telephone number is
			// shown instead.
			rows.add(r.name + "  " + (r.mobile.equals("") ? r.telephone : r.mobile) + "\n" + r.address);
		}
		setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows were built in the same order as info.receivers and the list has no headers, so
		// position indexes the receiver directly.
		activity.setResult(10002, new Intent().putExtra("ReceiverInfo", info.receivers.get(position)));
		activity.finish();
	}
}
