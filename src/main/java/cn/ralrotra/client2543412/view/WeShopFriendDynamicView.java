package cn.ralrotra.client2543412.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.DensityUtil;
import unnamed.DynamicLoadMoreRunnable;
import unnamed.DynamicLoadRunnable;
import unnamed.DynamicPageResult;
import unnamed.DynamicUpdateRunnable;
import unnamed.FriendDynamicAdapter;

/**
 * The friends' dynamics feed, 20 a page (WsFriendDynamic): pulling the top of the list down
 * reloads it from page 1, the end of the list loads the next page until the footer says there is
 * no more.
 */
public class WeShopFriendDynamicView extends LinearLayout implements AbsListView.OnScrollListener, View.OnTouchListener {
	/** The list's last row: "more", "loading" or "no more". */
	public static class Footer extends TextView {
		public boolean noMore;

		public Footer(Context context) {
			super(context);
		}
	}

	private BaseActivity activity;
	private Handler handler = new Handler();
	private ListView listView;
	private TextView header;
	private Footer footer;
	private FriendDynamicAdapter adapter;
	private ArrayList items = new ArrayList();
	private int currentPage;
	private int nextPage;
	private int pageCount;
	private boolean refreshing;
	private boolean loadingMore;
	private float downY = -1;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		header = new TextView(context);
		header.setText(R.string.dynamic_pull);
		listView.addHeaderView(header, null, false);
		footer = new Footer(context);
		footer.setText(R.string.dynamic_more);
		listView.addFooterView(footer, null, false);
		listView.setOnScrollListener(this);
		listView.setOnTouchListener(this);
		addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/** Shows the first page. */
	public void setData(BaseActivity activity, DynamicPageResult result) {
		this.activity = activity;
		currentPage = result.paging.current;
		nextPage = result.paging.next;
		// Next passes the last page by one after it, where the loaders compare it with pageCount.
		pageCount = result.paging.pageCount + 1;
		footer.noMore = nextPage == pageCount;
		items.addAll(result.items);
		adapter = new FriendDynamicAdapter(this, activity, items);
		listView.setAdapter(adapter);
		onLoadComplete(this);
	}

	/** A drag down of a fifth of the screen from the top of the list reloads it. */
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = listView.getFirstVisiblePosition() == 0 ? event.getY() : -1;
		} else if (event.getAction() == MotionEvent.ACTION_UP && downY >= 0 && !refreshing
				&& event.getY() - downY > DensityUtil.dip2px(activity, 120)) {
			refreshing = true;
			header.setText(R.string.dynamic_refreshing);
			new Thread(new DynamicLoadRunnable(this)).start();
		}
		return false;
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (adapter != null && visible < total && first + visible == total && !loadingMore) {
			if (footer.noMore) {
				handler.post(new DynamicUpdateRunnable(this));
			} else {
				loadingMore = true;
				footer.setText(R.string.dynamic_loading);
				new Thread(new DynamicLoadMoreRunnable(this)).start();
			}
		}
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	/** Ends a refresh or a load of more. */
	public static void onLoadComplete(WeShopFriendDynamicView v) {
		v.refreshing = false;
		v.loadingMore = false;
		v.header.setText(R.string.dynamic_pull);
		v.footer.setText(v.footer.noMore ? R.string.page_no_more_item : R.string.dynamic_more);
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopFriendDynamicView v) {
		return v.handler;
	}

	public static int getNextPage(WeShopFriendDynamicView v) {
		return v.nextPage;
	}

	public static void setNextPage(WeShopFriendDynamicView v, int page) {
		v.nextPage = page;
	}

	public static void setCurrentPage(WeShopFriendDynamicView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(WeShopFriendDynamicView v) {
		return v.pageCount;
	}

	public static Footer getFooter(WeShopFriendDynamicView v) {
		return v.footer;
	}

	public static ArrayList getItems(WeShopFriendDynamicView v) {
		return v.items;
	}

	public static void addItems(WeShopFriendDynamicView v, List items) {
		v.items.addAll(items);
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView v) {
		return v.adapter;
	}
}
