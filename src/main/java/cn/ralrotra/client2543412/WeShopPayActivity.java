/*
 * Lists the pay types from the PayTypeList extra by title. A tap starts PaylistActivity with all
 * of this screen's extras plus the tapped type's actionParam as PayType. When that screen returns
 * the expected result code, this one passes the code up and closes.
 */
package cn.ralrotra.client2543412;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;

/**
 * The ways to pay an order (extras TID, toUID, PayTypeList, ResultCode). The one tapped pays in
 * PaylistActivity; once that reports the order paid (ResultCode), so does this screen.
 */
public class WeShopPayActivity extends Activity implements AdapterView.OnItemClickListener {
	private ArrayList<ActionItem> payTypes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.weshop_pay_title);
		// PayTypeList must be present, because the loop below walks it directly.
		payTypes = (ArrayList<ActionItem>) getIntent().getSerializableExtra("PayTypeList");
		ArrayList<String> titles = new ArrayList<String>();
		for (ActionItem type : payTypes) {
			titles.add(type.title);
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// putExtras copies TID, toUID and ResultCode across, and PaylistActivity reads all three.
		// List positions match payTypes indices because titles was built in the same order.
		startActivityForResult(new Intent(this, PaylistActivity.class).putExtras(getIntent())
				.putExtra("PayType", payTypes.get(position).actionParam), 60234);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With a ResultCode of 5, only a return of 5 closes this screen. Any other code leaves it
		// open so another pay type can be tried.
		if (resultCode == getIntent().getIntExtra("ResultCode", 0)) {
			setResult(resultCode);
			finish();
		}
	}
}
