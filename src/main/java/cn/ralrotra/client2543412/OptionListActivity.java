/*
 * Builds the options screen. onCreate reads two flags from the intent, prepares a loading dialog
 * and gives the content area to OptionListLayout. initMenu later fills listView with rows that
 * each carry an action code for the adapter. The static getProgressDialog lets outside code reach
 * the otherwise private dialog.
 */
package cn.ralrotra.client2543412;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options screen. Its rows carry action codes: 1 account, 2 notification settings, 3 update
 * check, 4 shop logout. The account row sits at position 1 and is left out with "HideAccount".
 */
public class OptionListActivity extends BaseActivity {
	public ListView listView;
	public boolean hideAccount;
	public boolean fromUserInfo;
	public Handler handler;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		// Read before the layout is built, because initMenu checks it when choosing which rows to
		// add.
		hideAccount = getIntent().getBooleanExtra("HideAccount", false);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		setHeader(getString(R.string.Options), null);
		// Clears whatever BaseActivity put in contentLayout, so the options layout is its only
		// child.
		contentLayout.removeAllViews();
		contentLayout.addView(new OptionListLayout(this, this));
	}

	/**
	 * listView must already be assigned, since this only reads it. If hideAccount is true there
	 * are three rows, and the update check (3) moves up to position 1.
	 */
	public static void initMenu(OptionListActivity activity) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
		if (!activity.hideAccount) {
			items.add(new OptionItem(activity, activity.getString(R.string.manage_account), 1));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.option_check_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_shop_logout), 4));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}
