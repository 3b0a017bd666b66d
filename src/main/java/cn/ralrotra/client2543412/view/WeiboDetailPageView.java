/*
 * Shows a post page inside a scroll view: a web view for its html, an actions button, and a list
 * of comment rows that grows page by page. The init method must run before the button is tapped or
 * the load-more task runs, because both read activity, item and page. The load-more task fetches
 * the page after the current one and posts the result, or the error, to the main thread, where
 * showComments appends the rows and makes it the current page.
 */
package cn.ralrotra.client2543412.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.HtmlPageInfo;
import unnamed.WeiboActionDialogListener;

/**
 * A weibo (post) page: the post (html) and its comments. Its action button lists the post's
 * actions, and a row that loads the next page of comments while there is one.
 */
public class WeiboDetailPageView extends ScrollView implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem item;
	private HtmlPageInfo page;
	private WebView webView;
	private LinearLayout commentsView;
	/**
	 * The handler is bound to the main looper, so the task's posts reach the UI thread whichever
	 * thread runs it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * The fetch runs on the thread that runs this task; only the result or the error is handed to
	 * the main thread.
	 */
	private Runnable loadMoreTask = new Runnable() {
		public void run() {
			try {
				// The page number is read each time the task runs: after page 1 it asks for 2, and
				// once page 2 is shown the next run asks for 3.
				final HtmlPageInfo next = ApiClient.fetchDetailPage(activity, item.zid, item.actionId, "",
						item.actionParam, page.pageIndex + 1, 0, "", "", 200, item, true);
				handler.post(new Runnable() {
					public void run() {
						showComments(next);
					}
				});
			} catch (final Exception e) {
				handler.post(new Runnable() {
					public void run() {
						// String.valueOf turns a null message into the text "null" instead of
						// passing null on.
						ActionHandler.showError(activity, String.valueOf(e.getMessage()), null);
					}
				});
			}
		}
	};

	public WeiboDetailPageView(Context context) {
		super(context);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		webView = new WebView(context);
		content.addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		Button actions = new Button(context);
		actions.setText(R.string.detail_actions);
		actions.setOnClickListener(this);
		content.addView(actions, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		commentsView = new LinearLayout(context);
		commentsView.setOrientation(LinearLayout.VERTICAL);
		content.addView(commentsView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void init(BaseActivity act, ActionItem actionItem, HtmlPageInfo info) {
		activity = act;
		item = actionItem;
		act.applyPageResult(info);
		// Relative links and images in the html resolve against the server's base URL.
		webView.loadDataWithBaseURL(AppConfig.getBaseUrl(act, ""), info.html, "text/html", "utf-8", "");
		showComments(info);
	}

	/** A page of comments is added below the ones shown; its status is now the page's. */
	private void showComments(HtmlPageInfo info) {
		// The page is replaced first, so the dialog's title and status come from the latest page;
		// rows are only appended and never cleared.
		page = info;
		for (String comment : info.comments) {
			TextView row = new TextView(getContext());
			row.setPadding(20, 10, 20, 10);
			row.setText(comment);
			commentsView.addView(row);
		}
	}

	/** The action dialog: the post's actions, then "more" unless all comments are shown. */
	@Override
	public void onClick(View v) {
		// The labels come from the status of the last page loaded, with the "more" text passed in
		// for the row after the actions.
		CharSequence[] labels = page.status.labels(activity.getString(R.string.dynamic_more));
		new AlertDialog.Builder(activity).setTitle(page.title)
				.setItems(labels, new WeiboActionDialogListener(this, page.status, activity, labels)).show();
	}

	public static Runnable getLoadMoreTask(WeiboDetailPageView v) {
		return v.loadMoreTask;
	}
}
