/*
 * Shows three share channels in a three-column grid, and ShareItemClickListener handles the taps.
 * Each channel is a ShareItem with an icon, a label and a code from 1 to 3. Most of the class is
 * static accessors. Through them other classes read the intent extras, read or replace the
 * progress dialog, the sharing flag and the share result, and get the handler created with the
 * activity.
 */
package cn.ralrotra.client2543412;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActionModel;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;

/**
 * The channels an item can be shared to (extras Title, ImageURL, Description, ActionItem); a tap
 * sends the share to the server, whose reply opens as a form.
 */
public class ShareActivity extends Activity {
	private List<ShareItem> shareItems = new ArrayList<ShareItem>();
	private LoadingDialog progressDialog;
	/**
	 * Changed and read only through setSharing and isSharing.
	 */
	private boolean sharing;
	private ActionModel shareResult;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.share);
		// The codes 1, 2 and 3 follow list order, so grid positions 0 to 2 map to codes 1 to 3.
		shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
		GridView grid = new GridView(this);
		// Three items in three columns make a single row.
		grid.setNumColumns(3);
		grid.setAdapter(new ShareItemAdapter(this, this, shareItems));
		grid.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(grid);
	}

	/** Shows a message; a share that ended with it no longer shows its progress. */
	public static void showMessage(ShareActivity sa, Context context, String message) {
		// progressDialog stays null until setProgressDialog is called, so this check lets a
		// message show before any share has started.
		if (sa.progressDialog != null) {
			sa.progressDialog.dismiss();
		}
		// The dialog is built on the given context rather than on sa, so the caller decides which
		// window shows it.
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, new EmptyDialogClickListener(sa)).show();
	}

	public static List<ShareItem> getShareItems(ShareActivity sa) {
		return sa.shareItems;
	}

	public static LoadingDialog getProgressDialog(ShareActivity sa) {
		return sa.progressDialog;
	}

	public static void setProgressDialog(ShareActivity sa, LoadingDialog dialog) {
		sa.progressDialog = dialog;
	}

	public static boolean isSharing(ShareActivity sa) {
		return sa.sharing;
	}

	public static void setSharing(ShareActivity sa, boolean value) {
		sa.sharing = value;
	}

	/**
	 * Each call reads the intent again and returns null if the extra is absent. The same holds for
	 * the three string getters below.
	 */
	public static ActionItem getActionItem(ShareActivity sa) {
		return (ActionItem) sa.getIntent().getSerializableExtra("ActionItem");
	}

	public static String getShareTitle(ShareActivity sa) {
		return sa.getIntent().getStringExtra("Title");
	}

	public static String getShareImageUrl(ShareActivity sa) {
		return sa.getIntent().getStringExtra("ImageURL");
	}

	public static String getShareDescription(ShareActivity sa) {
		return sa.getIntent().getStringExtra("Description");
	}

	public static ActionModel getShareResult(ShareActivity sa) {
		return sa.shareResult;
	}

	public static void setShareResult(ShareActivity sa, ActionModel result) {
		sa.shareResult = result;
	}

	public static Handler getHandler(ShareActivity sa) {
		return sa.handler;
	}
}
