/*
 * Builds a top bar with category and refresh buttons and a search box above a list of item rows;
 * search starts a background query, and helper runnables fill the list with its results. The
 * search box starts unfocusable: its first tap widens it, focuses it and schedules the keyboard to
 * open 300 ms later. currentPage starts at 0, and scrolling to the end raises it and runs the last
 * query again, unless the list is on its last page or a load is already showing its dialog. The
 * cid, tag and keywords of the last search are kept for paging and refresh, and reloading tells
 * buildDisplayItems to replace the rows rather than add to them.
 */
package cn.ralrotra.client2543412.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionItem;
import unnamed.DismissDialogListener;
import unnamed.LoadingDialog;
import unnamed.SearchEditorActionListener;
import unnamed.SearchFocusTouchListener;
import unnamed.SearchTouchEventHandler;
import unnamed.SearchTouchListener;
import unnamed.ShopCategoryHost;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeLayoutUpdater;
import unnamed.ShopHomeRefresher;
import unnamed.ShopHomeUpdateRunnable;
import unnamed.ShopItemInfo;
import unnamed.ShopRowPair;
import unnamed.ShopSearchRunnable;
import unnamed.ShowKeyboardTask;

/**
 * A shop's home: a search box, a category and a refresh button over a two-column list of the
 * shop's items, a page of 20 at a time (WsSearchItems). Pages count from 0; the end of the list
 * loads the next page until the list is on its last page.
 */
public class WeShopShopHomeView extends LinearLayout implements View.OnClickListener, AbsListView.OnScrollListener {
	/** The list of item rows; lastPage stops the loading of more pages. */
	public static class ShopListView extends ListView {
		public boolean lastPage;

		public ShopListView(Context context) {
			super(context);
		}
	}

	/** The shop whose items are listed: the query parameters that name it (the action's param). */
	public static class ShopInfo {
		public String queryParams;
	}

	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private LoadingDialog loadingDialog;
	private ShopInfo shopInfo = new ShopInfo();
	private ShopListView listView;
	private ShopHomeAdapter listAdapter;
	private EditText searchEdit;
	private Button categoryButton;
	private Button refreshButton;
	private ShopCategoryHost categoryHost;
	/**
	 * Items of every page loaded since the last page-0 search; cleared when a new list starts.
	 */
	private ArrayList allItems = new ArrayList();
	/**
	 * The rows shown, two items each, as built by buildDisplayItems.
	 */
	private ArrayList displayItems = new ArrayList();
	private int currentPage;
	private int pageCount;
	private int totalCount;
	/**
	 * Set to true when a search starts from page 0; while true, buildDisplayItems drops the rows
	 * already shown.
	 */
	private boolean reloading;
	private boolean newSearch;
	/**
	 * True once the search box has been opened; while true, further taps on the box do nothing
	 * here.
	 */
	private boolean searchActive;
	private String keywords = "";
	private long categoryId;
	private String tag = "";
	private long queryCid;
	private String queryTag = "";
	/**
	 * The query fields hold the arguments of the last search call and are what paging and refresh
	 * reuse; the plain keywords, categoryId and tag fields are set only through their static
	 * setters.
	 */
	private String queryKeywords = "";

	public WeShopShopHomeView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		shopInfo.queryParams = action.actionParam;
		loadingDialog = LoadingDialog.create(activity);
		RelativeLayout bar = new RelativeLayout(activity);
		categoryButton = new Button(activity);
		// Generated ids let the RelativeLayout rules below refer to these buttons.
		categoryButton.setId(View.generateViewId());
		categoryButton.setText(R.string.shop_categories);
		categoryButton.setOnClickListener(this);
		bar.addView(categoryButton);
		refreshButton = new Button(activity);
		refreshButton.setId(View.generateViewId());
		refreshButton.setText(R.string.shop_refresh);
		refreshButton.setOnClickListener(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The refresh button goes to the right of the category button.
		params.addRule(RelativeLayout.RIGHT_OF, categoryButton.getId());
		bar.addView(refreshButton, params);
		searchEdit = new EditText(activity);
		searchEdit.setHint(R.string.shop_search_hint);
		searchEdit.setSingleLine(true);
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// Not focusable at first, so the first tap reaches the click listener instead of focusing
		// the box.
		searchEdit.setFocusable(false);
		searchEdit.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Aligned to the parent's right edge and placed right of the refresh button, the box sits
		// in the space to the right of the refresh button.
		params.addRule(RelativeLayout.RIGHT_OF, refreshButton.getId());
		bar.addView(searchEdit, params);
		bar.setOnTouchListener(new SearchFocusTouchListener(this));
		addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		listView = new ShopListView(activity);
		listView.setOnScrollListener(this);
		listView.setOnTouchListener(new SearchTouchListener(this));
		addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		categoryHost = new ShopCategoryHost(this);
		activity.contentLayout.setTouchEventListener(new SearchTouchEventHandler(this));
		// Posted, so the first update runs after the constructor has returned.
		uiHandler.post(new ShopHomeUpdateRunnable(this));
	}

	/**
	 * Searches from the current page; page 0 starts a new list.
	 */
	public void search(long cid, String tag, String keywords) {
		// Only page 0 starts a fresh list; later pages keep the items and rows gathered so far.
		if (currentPage == 0) {
			allItems.clear();
			// A new list object is made rather than clearing the old one, so any list already
			// handed out by getDisplayItems keeps its rows.
			displayItems = new ArrayList();
			reloading = true;
		}
		// Stored so that onScroll and refresh can repeat this exact query.
		queryCid = cid;
		queryTag = tag;
		queryKeywords = keywords;
		// The dialog is shown before the thread starts; onScroll checks it so that a second page
		// load cannot start while one is running.
		loadingDialog.show();
		new Thread(new ShopSearchRunnable(this, cid, tag, keywords)).start();
	}

	/** A new list from page 0. */
	public void loadData(long cid, String tag, String keywords) {
		// Resetting to 0 first makes search clear the old items and mark the list as reloading.
		currentPage = 0;
		search(cid, tag, keywords);
	}

	public void onClick(View v) {
		if (v == categoryButton) {
			categoryHost.open();
		} else if (v == refreshButton) {
			uiHandler.post(new ShopHomeRefresher(this));
		} else if (!searchActive) {
			searchActive = true;
			searchEdit.setFocusableInTouchMode(true);
			searchEdit.requestFocus();
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
			// Switches the box from its content width to MATCH_PARENT.
			params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			uiHandler.post(new ShopHomeLayoutUpdater(this, params));
			// The keyboard task runs on the Timer's own thread 300 ms later.
			new Timer().schedule(new ShowKeyboardTask(this), 300);
		}
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		// With 10 rows, first visible row 6 and 4 visible, 6 + 4 >= 10 triggers the next page;
		// total > 0 keeps an empty list from loading.
		if (total > 0 && first + visible >= total && !listView.lastPage && !loadingDialog.isShowing()) {
			// The page is raised before search is called, so search sees a page other than 0 and
			// adds to the list.
			currentPage++;
			search(queryCid, queryTag, queryKeywords);
		}
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	/** Loads the current search again from page 0. */
	public static void refresh(WeShopShopHomeView v) {
		// Repeats the last query's values, not the keywords, categoryId and tag fields.
		v.loadData(v.queryCid, v.queryTag, v.queryKeywords);
	}

	/** Pairs the items two to a row, after the rows shown so far unless the list is reloading. */
	public static ArrayList buildDisplayItems(WeShopShopHomeView v, ArrayList items) {
		// A reload starts from no rows; otherwise it copies the current rows and adds the new ones
		// after them.
		ArrayList rows = v.reloading ? new ArrayList() : new ArrayList(v.displayItems);
		for (int i = 0; i < items.size(); i += 2) {
			ShopRowPair row = new ShopRowPair(v);
			row.leftItem = (ShopItemInfo) items.get(i);
			// With 5 items the rows are (0,1), (2,3) and (4,null); an odd final item gets a null
			// right side.
			row.rightItem = i + 1 < items.size() ? (ShopItemInfo) items.get(i + 1) : null;
			rows.add(row);
		}
		return rows;
	}

	public static void showMessage(WeShopShopHomeView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.ok, new DismissDialogListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView v) {
		return v.activity;
	}

	public static ShopInfo getShopInfo(WeShopShopHomeView v) {
		return v.shopInfo;
	}

	public static int getCurrentPage(WeShopShopHomeView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView v, int page) {
		v.currentPage = page;
	}

	public static ArrayList getAllItems(WeShopShopHomeView v) {
		return v.allItems;
	}

	public static boolean isReloading(WeShopShopHomeView v) {
		return v.reloading;
	}

	public static void setReloading(WeShopShopHomeView v, boolean value) {
		v.reloading = value;
	}

	public static ArrayList getDisplayItems(WeShopShopHomeView v) {
		return v.displayItems;
	}

	public static void setDisplayItems(WeShopShopHomeView v, ArrayList items) {
		v.displayItems = items;
	}

	public static void setTotalCount(WeShopShopHomeView v, int count) {
		v.totalCount = count;
	}

	public static int getPageCount(WeShopShopHomeView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView v, int count) {
		v.pageCount = count;
	}

	public static ShopListView getListView(WeShopShopHomeView v) {
		return v.listView;
	}

	public static Handler getUiHandler(WeShopShopHomeView v) {
		return v.uiHandler;
	}

	public static Dialog getLoadingDialog(WeShopShopHomeView v) {
		return v.loadingDialog;
	}

	public static ShopHomeAdapter getListAdapter(WeShopShopHomeView v) {
		return v.listAdapter;
	}

	public static void setListAdapter(WeShopShopHomeView v, ShopHomeAdapter adapter) {
		v.listAdapter = adapter;
	}

	public static boolean isNewSearch(WeShopShopHomeView v) {
		return v.newSearch;
	}

	public static void setNewSearch(WeShopShopHomeView v, boolean value) {
		v.newSearch = value;
	}

	public static void setSearchActive(WeShopShopHomeView v, boolean value) {
		v.searchActive = value;
	}

	public static EditText getSearchEdit(WeShopShopHomeView v) {
		return v.searchEdit;
	}

	public static String getKeywords(WeShopShopHomeView v) {
		return v.keywords;
	}

	public static void setKeywords(WeShopShopHomeView v, String value) {
		v.keywords = value;
	}

	public static long getCategoryId(WeShopShopHomeView v) {
		return v.categoryId;
	}

	public static void setCategoryId(WeShopShopHomeView v, long cid) {
		v.categoryId = cid;
	}

	public static void setSearchTag(WeShopShopHomeView v, String value) {
		v.tag = value;
	}

	public static ShopCategoryHost getCategoryHost(WeShopShopHomeView v) {
		return v.categoryHost;
	}

	public static int getScreenWidth(WeShopShopHomeView v) {
		return v.activity.screenWidth;
	}
}
