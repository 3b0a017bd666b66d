/*
 * Stacks a picture, a title and a WebView vertically. init fills them from an HtmlPageInfo: it
 * applies the page result to the activity, sets the title, loads the picture only when its address
 * is not empty, and loads the html against the app's base url.
 */
package cn.ralrotra.client2543412.view;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.HtmlPageInfo;

/**
 * A commodity page: its picture, its name and its description (html).
 */
public class CommodityDetailPageView extends LinearLayout {
	private ImageView imageView;
	private TextView titleView;
	private WebView webView;

	public CommodityDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		imageView = new ImageView(context);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		titleView = new TextView(context);
		titleView.setTextSize(18);
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		webView = new WebView(context);
		// As the last child, with MATCH_PARENT height, the web view takes the height left under
		// the picture and title.
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void init(BaseActivity act, ActionItem item, HtmlPageInfo info) {
		act.applyPageResult(info);
		titleView.setText(info.title);
		// equals is called on imageUrl, so it must not be null; an empty address leaves the image
		// view without a picture.
		if (!info.imageUrl.equals("")) {
			act.imageLoader.display(act, ApiClient.resolveUrl(act, info.imageUrl, 0, 0), imageView, act.defaultImage,
					0, 0, null, 0);
		}
		// Using the base url as the document's base lets relative links and images in the html
		// resolve against the server.
		webView.loadDataWithBaseURL(AppConfig.getBaseUrl(act, ""), info.html, "text/html", "utf-8", "");
	}
}
