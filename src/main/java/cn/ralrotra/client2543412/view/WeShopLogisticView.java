/*
 * Shows an order's logistics as a row of package tabs, a mark line and a list fed by
 * LogisticAdapter. The constructor shows the progress dialog, fetches with order.actionParam on a
 * worker thread and posts the reply to the UI thread. On success with at least one action, it runs
 * LogisticItemClickListener for the first action directly, as if that tab had been tapped;
 * otherwise an alert shows the reply's message. showLogisticTabs redraws the tabs and shows the
 * progress dialog again. The date format and the last year, month and day are shared with helper
 * classes through static accessors.
 */
package cn.ralrotra.client2543412.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticInfo;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/**
 * An order's logistics (WsOrderLogistic): a tab per package, as the order's reply names them, and
 * the selected package's entries by day, newest first, under the time it has been on its way.
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private Handler uiHandler = new Handler();
	private LinearLayout tabContainer;
	private TextView markText;
	private LogisticAdapter logisticAdapter;
	private Dialog progressDialog;
	/**
	 * The pattern uses a 24-hour clock with seconds.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * These three start at 0 and change only through their static setters.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(BaseActivity activity, final ActionItem order) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		tabContainer = new LinearLayout(activity);
		addView(tabContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		markText = new TextView(activity);
		markText.setPadding(16, 8, 16, 8);
		addView(markText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ListView list = new ListView(activity);
		logisticAdapter = new LogisticAdapter(this, activity, new ArrayList<LogisticInfo>());
		list.setAdapter(logisticAdapter);
		addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		progressDialog = LoadingDialog.create(activity);
		// Shown before the fetch starts, and dismissed on every outcome of the constructor's
		// fetch.
		progressDialog.show();
		// The first load: the order's packages, then the first package's entries as by its tab.
		new Thread(new Runnable() {
			public void run() {
				try {
					// The network call runs off the UI thread. Its result crosses back through
					// uiHandler.
					final LogisticResult result = ApiClient.getLogistics(WeShopLogisticView.this.activity, order.actionParam);
					uiHandler.post(new Runnable() {
						public void run() {
							progressDialog.dismiss();
							// A successful reply with an empty action list also ends in the
							// failure alert.
							if (result.status.success && result.status.actions.size() > 0) {
								// Called with a null view, since no tab was actually tapped.
								new LogisticItemClickListener(WeShopLogisticView.this, result.status.actions,
										result.status.actions.get(0)).onClick(null);
							} else {
								showMessage(WeShopLogisticView.this, WeShopLogisticView.this.activity, result.status.message);
							}
						}
					});
				} catch (Exception e) {
					// On an exception, the dialog is dismissed straight from the worker thread and
					// the stack trace is printed. No alert is shown.
					progressDialog.dismiss();
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** Draws the tabs, the selected one marked; its entries load next, under the progress dialog. */
	public void showLogisticTabs(List tabs, ViewGroup container) {
		// Clears the old tabs first, so a redraw does not add a second set.
		container.removeAllViews();
		for (int i = 0; i < tabs.size(); i++) {
			ActionItem tab = (ActionItem) tabs.get(i);
			TextView view = new TextView(activity);
			view.setText(tab.title);
			view.setGravity(Gravity.CENTER);
			view.setPadding(8, 16, 8, 16);
			view.setSelected(tab.selected);
			// The selected tab is light blue and the others are grey. Both colours are opaque.
			view.setBackgroundColor(tab.selected ? 0xff64b5f6 : 0xffe0e0e0);
			view.setOnClickListener(new LogisticItemClickListener(this, tabs, tab));
			// Weight 1 with width 0 gives every tab the same width.
			container.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// Shown again here; nothing in this method dismisses it.
		progressDialog.show();
	}

	public static void showMessage(WeShopLogisticView v, BaseActivity activity, String message) {
		// An alert titled failed, whose confirm button uses DismissDialogClickListener.
		new AlertDialog.Builder(activity).setTitle(R.string.failed).setMessage(message)
				.setPositiveButton(R.string.confirm, new DismissDialogClickListener(v)).show();
	}

	public static BaseActivity getHostActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopLogisticView v) {
		return v.uiHandler;
	}

	public static ViewGroup getTabContainer(WeShopLogisticView v) {
		return v.tabContainer;
	}

	public static Dialog getProgressDialog(WeShopLogisticView v) {
		return v.progressDialog;
	}

	public static DateFormat getDateFormat(WeShopLogisticView v) {
		return v.dateFormat;
	}

	public static LogisticAdapter getLogisticAdapter(WeShopLogisticView v) {
		return v.logisticAdapter;
	}

	public static TextView getMarkText(WeShopLogisticView v) {
		return v.markText;
	}

	public static int getLastYear(WeShopLogisticView v) {
		return v.lastYear;
	}

	public static void setLastYear(WeShopLogisticView v, int year) {
		v.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView v) {
		return v.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView v, int month) {
		v.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView v) {
		return v.lastDay;
	}

	public static void setLastDay(WeShopLogisticView v, int day) {
		v.lastDay = day;
	}
}
