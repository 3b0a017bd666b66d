package cn.ralrotra.client2543412.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.MyGallery;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.ApiClient;
import unnamed.GalleryData;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryFetchTask;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryRefreshListener;
import unnamed.GalleryReloadListener;
import unnamed.GallerySelectionListener;
import unnamed.GalleryUpdateTask;
import unnamed.LoadingDialog;
import unnamed.PlaceholderEntry;
import unnamed.PlaceholderItem;

/**
 * A gallery of a list's content items or entries, a page at a time: selecting the last one loads
 * the next page behind a "loading" cell, and tapping an item runs its action.
 */
public class CListGalleryView extends LinearLayout {
	public Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity host;
	private String baseUrl;
	private int currentPage = 1;
	private GalleryData data;
	private boolean fetching;
	private boolean requestPending;
	private boolean reset = true;
	private Dialog loadingDialog;
	private GalleryFetchTask fetchTask = new GalleryFetchTask(this);
	private ArrayList items = new ArrayList();
	private ArrayList entries = new ArrayList();
	private AdapterView listView;
	/** A list's "loading" footer, shown in place of the loading cell; none in a gallery. */
	protected View footer;

	public CListGalleryView(Context context) {
		this(context, new MyGallery(context, null));
	}

	protected CListGalleryView(Context context, AdapterView list) {
		super(context);
		listView = list;
		listView.setOnItemClickListener(new GalleryItemClickListener(this));
		addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/** Shows the list's first page when it is given, else fetches it. */
	public void bind(BaseActivity act, ActionItem item, GalleryData page) {
		host = act;
		baseUrl = listUrl(act, item);
		loadingDialog = LoadingDialog.create(act);
		act.backAction = new GalleryRefreshListener(this);
		act.reloadAction = new GalleryReloadListener(this);
		act.retryAction = act.reloadAction;
		act.setHeader(item.title, null);
		if (page == null) {
			reloadGallery(this);
			return;
		}
		data = page;
		new GalleryUpdateTask(this).run();
	}

	protected String listUrl(BaseActivity act, ActionItem item) {
		return ApiClient.listUrl(act, item);
	}

	/** The server's refusal: its actions, and a row that asks again unless it is the last word. */
	public void handleActions(BaseActivity act, ActionList list) {
		fetching = false;
		CharSequence[] labels = list.labels(act.getString(R.string.error_getdata_later));
		new AlertDialog.Builder(act).setTitle(list.message)
				.setItems(labels, new GalleryDialogClickListener(this, list, act)).show();
	}

	/** The first page of a fresh list: selecting its last item asks for the next. */
	public void loadPage(int pageNo) {
		setPageNo(this, pageNo);
		listView.setOnItemSelectedListener(new GallerySelectionListener(this, data));
	}

	public static BaseActivity getHost(CListGalleryView v) {
		return v.host;
	}

	public static String getBaseUrl(CListGalleryView v) {
		return v.baseUrl;
	}

	public static String getParams(CListGalleryView v) {
		return "";
	}

	public static int getCurrentPage(CListGalleryView v) {
		return v.currentPage;
	}

	public static int getMaxPage(CListGalleryView v) {
		return v.data.pageInfo.pageCount;
	}

	/** The next page is asked for; a gallery shows a "loading" cell after its last one meanwhile. */
	public static void prepareNextPage(CListGalleryView v) {
		v.currentPage++;
		v.requestPending = true;
		if (v.footer == null) {
			if (v.items.size() > 0) {
				v.items.add(new PlaceholderItem(v.getContext().getString(R.string.loading)));
			} else {
				v.entries.add(new PlaceholderEntry(v.getContext().getString(R.string.loading)));
			}
			((BaseAdapter) v.listView.getAdapter()).notifyDataSetChanged();
		}
	}

	/** A page has arrived: its number is the list's, and the list's footer goes. */
	public static void setPageNo(CListGalleryView v, int pageNo) {
		v.currentPage = pageNo;
		if (v.footer != null) {
			v.footer.setVisibility(GONE);
		}
	}

	public static GalleryData getData(CListGalleryView v) {
		return v.data;
	}

	public static void setData(CListGalleryView v, GalleryData data) {
		v.data = data;
	}

	public static boolean isFetching(CListGalleryView v) {
		return v.fetching;
	}

	public static void setFetching(CListGalleryView v, boolean value) {
		v.fetching = value;
	}

	public static void setRequestPending(CListGalleryView v, boolean value) {
		v.requestPending = value;
	}

	/** Whether the next page replaces what is shown (true) or follows it (false). */
	public static void setReset(CListGalleryView v, boolean value) {
		v.reset = value;
	}

	public static boolean isReset(CListGalleryView v) {
		return v.reset;
	}

	public static Dialog getLoadingDialog(CListGalleryView v) {
		return v.loadingDialog;
	}

	public static GalleryFetchTask getFetchTask(CListGalleryView v) {
		return v.fetchTask;
	}

	/** Called on the worker thread: the page shows on the UI thread. */
	public static void onFetched(CListGalleryView v) {
		v.handler.post(new GalleryUpdateTask(v));
	}

	public static ArrayList getItems(CListGalleryView v) {
		return v.items;
	}

	public static ArrayList getEntries(CListGalleryView v) {
		return v.entries;
	}

	public static AdapterView getListView(CListGalleryView v) {
		return v.listView;
	}

	/** The list anew from its first page. */
	public static void reloadGallery(CListGalleryView v) {
		v.currentPage = 1;
		v.reset = true;
		v.requestPending = true;
		v.loadingDialog.show();
		new Thread(v.fetchTask).start();
	}
}
