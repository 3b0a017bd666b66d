/*
 * Shows a paged list as a tab strip over a three-column grid. bind stores the host and action,
 * sizes cells to a third of the screen width, installs the refresh and retry callbacks on the host
 * and calls reload, which resets to page 1 and runs FetchRunnable on a new thread. postResult
 * hands a finished fetch to the main looper as DataLoadRunnable. The listeners and runnables read
 * and write the page, result, loading and clearing flags through the static accessors. Picking a
 * tab makes it the list's action, and showActionDialog ends a load the server refused.
 */
package cn.ralrotra.client2543412.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.ContentItem2;
import unnamed.DataLoadRunnable;
import unnamed.FetchRunnable;
import unnamed.GalleryData;
import unnamed.GalleryEntry;
import unnamed.ItemDialogClickListener;
import unnamed.ItemHighlightListener;
import unnamed.ListRefreshCallback;
import unnamed.ListRetryCallback;
import unnamed.LoadingDialog;
import unnamed.LoadMoreScrollListener;
import unnamed.NoopTouchListener;
import unnamed.TabListViewAdapter;

/**
 * A content grid with tabs: its content items or gallery entries three to a row, the next page
 * loading when the end scrolls into view. A tab or a gallery entry shows the list anew.
 */
public class CListGridView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Starts at 1; reload sets it back to 1 and nextPage raises it by one.
	 */
	private int page = 1;
	private GalleryData result;
	private boolean firstLoad = true;
	private boolean loading;
	private boolean clearOnLoad;
	private Handler handler = new Handler(Looper.getMainLooper());
	private Dialog progressDialog;
	/**
	 * One instance, started on a new thread at every reload.
	 */
	private FetchRunnable fetchTask = new FetchRunnable(this);
	private ArrayList<ContentItem2> contentItems = new ArrayList<ContentItem2>();
	private ArrayList<GalleryEntry> galleryEntries = new ArrayList<GalleryEntry>();
	protected ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();
	protected GridView tabView;
	private GridView gridView;
	private int selectedTab;
	/**
	 * -1 means no scroll position is recorded; reload sets it back to -1.
	 */
	private int lastScrollIndex = -1;
	protected int cellSize;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		tabView = new GridView(context);
		tabView.setOnTouchListener(new NoopTouchListener(this));
		addView(tabView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		gridView = new GridView(context);
		// Three columns, matching cellSize below.
		gridView.setNumColumns(3);
		gridView.setOnItemSelectedListener(new ItemHighlightListener(this));
		gridView.setOnScrollListener(new LoadMoreScrollListener(this));
		// Height 0 with weight 1 lets the grid take all the space under the tab strip.
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void bind(BaseActivity act, ActionItem item) {
		activity = act;
		actionItem = item;
		// Integer division: a 1080-pixel-wide screen gives 360-pixel cells, and any remainder is
		// dropped.
		cellSize = act.screenWidth / 3;
		progressDialog = LoadingDialog.create(act);
		act.backAction = new ListRefreshCallback(this);
		act.reloadAction = new ListRetryCallback(this);
		// Retry uses the same callback as reload.
		act.retryAction = act.reloadAction;
		act.setHeader(item.title, null);
		reload(this);
	}

	public void showTabs(ArrayList tabs) {
		this.tabs.clear();
		this.tabs.addAll(tabs);
		// Math.max keeps at least one column when there are no tabs; otherwise all tabs fit on one
		// row, one column each.
		tabView.setNumColumns(Math.max(1, tabs.size()));
		tabView.setAdapter(new TabListViewAdapter(this, this.tabs));
	}

	/**
	 * The server's refusal: its actions, and a row that asks again unless it is the last word.
	 * Loading ends here.
	 */
	public void showActionDialog(Activity act, ActionList list) {
		loading = false;
		// The dialog goes before the choices are shown, so the list is not left behind a spinner.
		progressDialog.dismiss();
		CharSequence[] labels = list.labels(act.getString(R.string.error_getdata_later));
		new AlertDialog.Builder(act).setTitle(list.message)
				.setItems(labels, new ItemDialogClickListener(this, list, act, labels)).show();
	}

	public static BaseActivity getActivity(CListGridView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CListGridView v) {
		return v.actionItem;
	}

	public static int getPage(CListGridView v) {
		return v.page;
	}

	public static void setPage(CListGridView v, int page) {
		v.page = page;
	}

	public static void nextPage(CListGridView v) {
		v.page++;
	}

	public static int getPageCount(CListGridView v) {
		// Only valid once a result is set; result starts null.
		return v.result.pageInfo.pageCount;
	}

	public static String getRequestExtra(CListGridView v) {
		return "";
	}

	public static GalleryData getResult(CListGridView v) {
		return v.result;
	}

	public static void setResult(CListGridView v, GalleryData result) {
		v.result = result;
	}

	public static void setFirstLoad(CListGridView v, boolean value) {
		v.firstLoad = value;
	}

	public static boolean isLoading(CListGridView v) {
		return v.loading;
	}

	public static void setLoading(CListGridView v, boolean value) {
		v.loading = value;
	}

	/** Called on the worker thread: the page shows on the UI thread. */
	public static void postResult(CListGridView v) {
		v.handler.post(new DataLoadRunnable(v));
	}

	public static Handler getHandler(CListGridView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(CListGridView v) {
		return v.progressDialog;
	}

	public static FetchRunnable getFetchTask(CListGridView v) {
		return v.fetchTask;
	}

	public static boolean isClearOnLoad(CListGridView v) {
		return v.clearOnLoad;
	}

	public static void setClearOnLoad(CListGridView v, boolean value) {
		v.clearOnLoad = value;
	}

	public static ArrayList getContentItems(CListGridView v) {
		return v.contentItems;
	}

	public static ArrayList getGalleryEntries(CListGridView v) {
		return v.galleryEntries;
	}

	public static GridView getGridView(CListGridView v) {
		return v.gridView;
	}

	public static int getCellSize(CListGridView v) {
		return v.cellSize;
	}

	/** The tabs of a later page: the strip keeps its adapter. */
	public static void refreshTabs(CListGridView v, ArrayList tabs) {
		// The list the adapter already holds is refilled in place, so notifyDataSetChanged picks
		// up the new tabs.
		v.tabs.clear();
		v.tabs.addAll(tabs);
		((BaseAdapter) v.tabView.getAdapter()).notifyDataSetChanged();
	}

	public static int getSelectedTab(CListGridView v) {
		return v.selectedTab;
	}

	/** The tab's action is the list's action from now on. */
	public static void setSelectedItem(CListGridView v, ActionItem tab) {
		// indexOf gives -1 for a tab that is not in the strip.
		v.selectedTab = v.tabs.indexOf(tab);
		v.actionItem = tab;
	}

	public static int getLastScrollIndex(CListGridView v) {
		return v.lastScrollIndex;
	}

	public static void setLastScrollIndex(CListGridView v, int index) {
		v.lastScrollIndex = index;
	}

	/** The list anew from its first page. */
	public static void reload(CListGridView v) {
		v.page = 1;
		// Set so the next page shown starts a fresh list.
		v.clearOnLoad = true;
		v.lastScrollIndex = -1;
		// The dialog shows before the thread starts.
		v.progressDialog.show();
		new Thread(v.fetchTask).start();
	}
}
