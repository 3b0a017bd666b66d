package cn.ralrotra.client2543412.view;

import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CommentListAdapter;
import unnamed.WeShopCommentLoadRunnable;
import unnamed.WeShopCommentRefreshRunnable;

/**
 * All comments of an item (WsCommentList, the action's param names the item), the first page of
 * 20; the switch button changes between everyone's comments and the user's own.
 */
public class WeShopCommentListView extends LinearLayout implements View.OnClickListener {
	/** The list; lastPage tells whether the page shown is the last. */
	public static class CommentListView extends ListView {
		public boolean lastPage;

		public CommentListView(BaseActivity activity) {
			super(activity);
		}
	}

	/** The address of the list shown. */
	public static class CommentModule {
		public String url;
	}

	private BaseActivity activity;
	private ActionItem action;
	private Handler handler = new Handler();
	private CommentModule module = new CommentModule();
	private CommentListView listView;
	private CommentListAdapter adapter;
	private ArrayList comments = new ArrayList();
	private boolean selfOnly;
	private int pageCount;
	private int pageIndex;

	public WeShopCommentListView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		setOrientation(VERTICAL);
		Button toggle = new Button(activity);
		toggle.setText(R.string.comments_all_mine);
		toggle.setOnClickListener(this);
		addView(toggle);
		listView = new CommentListView(activity);
		adapter = new CommentListAdapter(this, comments);
		listView.setAdapter(adapter);
		addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		handler.post(new WeShopCommentRefreshRunnable(this));
	}

	/** Switches between all comments and the user's own. */
	public void onClick(View v) {
		new Thread(new WeShopCommentLoadRunnable(this)).start();
	}

	/** Loads the list shown again (the load switches the list, so the flag is switched first). */
	public static void refreshList(WeShopCommentListView v) {
		v.selfOnly = !v.selfOnly;
		new Thread(new WeShopCommentLoadRunnable(v)).start();
	}

	public static String getBaseUrl(WeShopCommentListView v) {
		return AppConfig.getBaseUrl(v.activity, "") + "/weshop/item/WsCommentList." + AppConfig.extension + "?" + v.action.actionParam;
	}

	public static boolean isSelfOnly(WeShopCommentListView v) {
		return v.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView v, boolean value) {
		v.selfOnly = value;
	}

	public static CommentModule getModule(WeShopCommentListView v) {
		return v.module;
	}

	public static BaseActivity getActivity(WeShopCommentListView v) {
		return v.activity;
	}

	public static int getPageCount(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopCommentListView v, int count) {
		v.pageCount = count;
	}

	public static int getPageIndex(WeShopCommentListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopCommentListView v, int index) {
		v.pageIndex = index;
	}

	public static CommentListView getListFooter(WeShopCommentListView v) {
		return v.listView;
	}

	public static ArrayList getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static BaseAdapter getAdapter(WeShopCommentListView v) {
		return v.adapter;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}
}
