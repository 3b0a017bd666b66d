/*
 * Shows a paged list with a "load more" footer that cannot be selected; the first page arrives
 * through setData and later pages come from a background task. Scroll events are passed to a
 * separate scroll-listener object. That object, the load task and the result listener reach the
 * paging fields through the static accessors. setData must run before anything loads or draws
 * rows, because it sets the activity, the adapter and the avatar placeholder.
 */
package cn.ralrotra.client2543412.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.LastMessageLoadTask;
import unnamed.LastMessageResultListener;
import unnamed.LastMessageScrollListener;
import unnamed.ListScrollListener;
import unnamed.MessageLastListAdapter;
import unnamed.MessageListUpdater;
import unnamed.MessageResult;

/**
 * The user's conversations, 20 a page (WsMsgLast): the end of the list loads the next page, a row
 * opens the chat, and a chat that returns 60235 reloads the list from page 1.
 */
public class WeShopMessageLastListView extends LinearLayout implements AbsListView.OnScrollListener {
	/**
	 * Null until setData runs; getDefaultAvatar depends on it.
	 */
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ListView listView;
	private View footerView;
	private MessageResult lastResult;
	private ArrayList messages = new ArrayList();
	private MessageLastListAdapter adapter;
	private int pageIndex = 1;
	private int pageCount;
	private boolean loading;
	private LastMessageLoadTask loadTask = new LastMessageLoadTask(this);
	private ListScrollListener scrollListener = new LastMessageScrollListener(this);

	public WeShopMessageLastListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		// Inflated with no parent, so its own root layout params from the layout file are not
		// applied.
		footerView = inflate(context, R.layout.load_more_item, null);
		// Passing false makes the footer not selectable, so tapping it fires no item click. It is
		// added here, before setData sets the adapter.
		listView.addFooterView(footerView, null, false);
		// The view is its own scroll listener and hands each event on to scrollListener.
		listView.setOnScrollListener(this);
		addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/** Shows the first page. */
	public void setData(BaseActivity activity, MessageResult result) {
		// Must come before getDefaultAvatar is called below, which reads the activity's avatar.
		this.activity = activity;
		activity.activityResultListener = new LastMessageResultListener(this);
		lastResult = result;
		// Only the page count comes from the first result; pageIndex stays at 1.
		pageCount = result.paging.pageCount;
		adapter = new MessageLastListAdapter(this, activity, getDefaultAvatar(this), messages);
		listView.setAdapter(adapter);
		// Called directly, not posted, so the first page is filled in on the calling thread before
		// setData returns.
		new MessageListUpdater(this).run();
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Only the three row counts are passed on; the AbsListView argument is dropped.
		scrollListener.onScroll(first, visible, total);
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	/** On the loading thread: takes the page's paging and shows the page on the UI thread, where the load ends. */
	public static void onLastLoaded(WeShopMessageLastListView v) {
		// Takes the page count from each newly loaded page, so a changed total is picked up.
		v.pageCount = v.lastResult.paging.pageCount;
		v.handler.post(new MessageListUpdater(v));
	}

	public static void showMessage(WeShopMessageLastListView v, BaseActivity activity, String message) {
		// With a null listener the OK button only closes the dialog.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	public static BaseActivity getActivity(WeShopMessageLastListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView v) {
		return v.handler;
	}

	public static int getPageIndex(WeShopMessageLastListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopMessageLastListView v, int index) {
		v.pageIndex = index;
	}

	public static void incrementPageIndex(WeShopMessageLastListView v) {
		v.pageIndex++;
	}

	public static int getPageCount(WeShopMessageLastListView v) {
		return v.pageCount;
	}

	public static boolean isLoading(WeShopMessageLastListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageLastListView v, boolean loading) {
		v.loading = loading;
	}

	public static Runnable getLoadTask(WeShopMessageLastListView v) {
		return v.loadTask;
	}

	public static void setLastResult(WeShopMessageLastListView v, MessageResult result) {
		v.lastResult = result;
	}

	public static MessageResult getLastResult(WeShopMessageLastListView v) {
		return v.lastResult;
	}

	public static ArrayList getMessages(WeShopMessageLastListView v) {
		return v.messages;
	}

	public static MessageLastListAdapter getAdapter(WeShopMessageLastListView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMessageLastListView v, MessageLastListAdapter adapter) {
		v.adapter = adapter;
	}

	/** The rows' avatar placeholder. */
	public static Object getDefaultAvatar(WeShopMessageLastListView v) {
		// Throws if called before setData, because the activity is still null.
		return v.activity.defaultAvatar;
	}

	public static ListView getMessageListView(WeShopMessageLastListView v) {
		return v.listView;
	}

	public static View getFooterView(WeShopMessageLastListView v) {
		return v.footerView;
	}
}
