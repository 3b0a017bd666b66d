package cn.ralrotra.client2543412.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.HtmlPageInfo;
import unnamed.MenuUpdater;

/**
 * A content page: its html in a web view. The activity's options menu lists the page's actions,
 * and the original page when the content has one.
 */
public class ContentShowView extends RelativeLayout implements MenuItem.OnMenuItemClickListener {
	public Menu mMenu;
	public String OrgURL = "";
	private BaseActivity activity;
	private HtmlPageInfo page;
	private WebView webView;

	public ContentShowView(Context context) {
		super(context);
		webView = new WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void init(BaseActivity act, ActionItem item, HtmlPageInfo info) {
		activity = act;
		page = info;
		OrgURL = info.orgUrl;
		act.applyPageResult(info);
		act.menuUpdater = new MenuUpdater(this);
		webView.loadDataWithBaseURL(AppConfig.getBaseUrl(act, ""), info.html, "text/html", "utf-8", "");
	}

	/** The page's actions (an item's id is its index); the original page opens in the browser. */
	public void reloadMenu(boolean hasOriginal) {
		mMenu.clear();
		for (int i = 0; i < page.status.actions.size(); i++) {
			mMenu.add(Menu.NONE, i, i, page.status.actions.get(i).title).setOnMenuItemClickListener(this);
		}
		if (hasOriginal) {
			mMenu.add(Menu.NONE, page.status.actions.size(), page.status.actions.size(), R.string.detail_original)
					.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(OrgURL)));
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		ActionHandler.handle(activity, page.status.actions.get(item.getItemId()), null);
		return true;
	}
}
