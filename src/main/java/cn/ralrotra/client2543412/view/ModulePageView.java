/*
 * Shows a module page either as html in a WebView or as blocks in a ModulePageLayout inside a
 * ScrollView, both laid full-size in a RelativeLayout. bind stores the activity and item,
 * registers back, reload and retry hooks on the activity and sets the header. It then shows a page
 * passed in, or starts a load on a worker thread under a progress dialog. Showing is always posted
 * to the main-looper handler, so showPage can be called from any thread. A refusal from the server
 * ends the load and lists its actions in a dialog.
 */
package cn.ralrotra.client2543412.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageBackAction;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadRunnable;
import unnamed.ModulePageRefreshRunnable;
import unnamed.ModulePageReloadAction;
import unnamed.ModulePageRetryAction;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: its html in a web view, or its blocks (ModulePageLayout) over its background.
 * A page handed in is shown at once; without one the page is loaded on a worker thread.
 */
public class ModulePageView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem item;
	private ModulePage pageData;
	/**
	 * Cleared in showActionList; otherwise it changes only through setLoading.
	 */
	private boolean loading;
	/**
	 * Bound to the main looper explicitly, so posts made from the worker thread still run on the
	 * UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private Dialog progressDialog;
	/**
	 * One runnable is reused for every load; each reload starts a new Thread with it.
	 */
	private ModulePageLoadRunnable loadRunnable = new ModulePageLoadRunnable(this);
	private WebView webView;
	private ScrollView backgroundView;
	private ModulePageLayout renderer;

	public ModulePageView(Context context) {
		super(context);
		webView = new WebView(context);
		// Hidden at the start, so the scroll view with the blocks is what shows.
		webView.setVisibility(GONE);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		backgroundView = new ScrollView(context);
		renderer = new ModulePageLayout(context);
		backgroundView.addView(renderer);
		// Added after the web view, so it lies above it in the RelativeLayout.
		addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void bind(BaseActivity act, ActionItem actionItem, ModulePage page) {
		activity = act;
		item = actionItem;
		// The dialog is created here, so reload and showActionList work only after bind.
		progressDialog = LoadingDialog.create(act);
		act.backAction = new ModulePageBackAction(this);
		act.reloadAction = new ModulePageReloadAction(this);
		act.retryAction = new ModulePageRetryAction(this);
		// updateViews reads activity and item, so it must come after they are assigned.
		updateViews(this);
		if (page != null) {
			pageData = page;
			// The page is stored before posting, so it is in place when the posted runnable runs.
			showPage(this);
		} else {
			reload(this);
		}
	}

	/**
	 * The server's refusal: its actions, and a retry row unless it is the last word. Loading
	 * ends here.
	 */
	public void showActionList(Activity act, ActionList list) {
		loading = false;
		progressDialog.dismiss();
		CharSequence[] labels = list.labels(act.getString(R.string.error_getdata_later));
		// Each choice goes to ModulePageItemClickListener, together with the list, the activity
		// and the labels shown.
		new AlertDialog.Builder(act).setTitle(list.message)
				.setItems(labels, new ModulePageItemClickListener(this, list, act, labels)).show();
	}

	public static BaseActivity getActivity(ModulePageView v) {
		return v.activity;
	}

	public static Dialog getProgressDialog(ModulePageView v) {
		return v.progressDialog;
	}

	public static ModulePageLoadRunnable getLoadRunnable(ModulePageView v) {
		return v.loadRunnable;
	}

	public static boolean isLoading(ModulePageView v) {
		return v.loading;
	}

	public static void setLoading(ModulePageView v, boolean value) {
		v.loading = value;
	}

	public static int getModuleId(ModulePageView v) {
		// Reads the bound item, so it needs bind to have run first.
		return v.item.moduleId;
	}

	public static String getModuleParams(ModulePageView v) {
		return v.item.actionParam;
	}

	public static ModulePage getPageData(ModulePageView v) {
		return v.pageData;
	}

	public static void setPageData(ModulePageView v, ModulePage page) {
		v.pageData = page;
	}

	/** Called on the worker thread: the page shows on the UI thread. */
	public static void showPage(ModulePageView v) {
		v.handler.post(new ModulePageRefreshRunnable(v));
	}

	public static Handler getHandler(ModulePageView v) {
		return v.handler;
	}

	public static View getBackgroundView(ModulePageView v) {
		return v.backgroundView;
	}

	public static WebView getWebView(ModulePageView v) {
		return v.webView;
	}

	public static ModulePageLayout getModuleRenderer(ModulePageView v) {
		return v.renderer;
	}

	/** The page's title goes to the activity's header. */
	public static void updateViews(ModulePageView v) {
		v.activity.setHeader(v.item.title, null);
	}

	public static void reload(ModulePageView v) {
		// The dialog is shown before the thread starts, so it is already up when a result or
		// refusal dismisses it.
		v.progressDialog.show();
		new Thread(v.loadRunnable).start();
	}
}
