package cn.ralrotra.client2543412.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.HistoryEntry;
import unnamed.InnerWebViewClient;

/**
 * A web page inside a page of the app: its links go through the app's link routing
 * (InnerWebViewClient), and it keeps the pages it visited and the title of the last one.
 */
public class InnerWebView extends WebView {
	public Handler mHandler = new Handler();
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public String OrgTitle = "";
	public Context context;

	public InnerWebView(Context context) {
		super(context);
		this.context = context;
		// The client syncs cookies after each page, which needs the sync manager.
		CookieSyncManager.createInstance(context);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new InnerWebViewClient(this));
	}
}
