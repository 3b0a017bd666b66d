/*
 * Sets the activity header to the action's title, then adds a square avatar image loaded through
 * the image loader, followed by text lines for the user name, the introduction and each post, in
 * that order.
 */
package cn.ralrotra.client2543412.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.HomePageResult;

/**
 * A user's home page (personal centre): the avatar, name and introduction over the user's posts.
 */
public class WeShopPersonalCenterView extends LinearLayout {
	public WeShopPersonalCenterView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void showHomePage(BaseActivity activity, ActionItem item, HomePageResult page) {
		activity.setHeader(item.title, null);
		// dip2px turns 70 dp into pixels for this screen; the same size is used for the layout,
		// the image URL and the loader.
		int size = DensityUtil.dip2px(activity, 70F);
		ImageView avatar = new ImageView(activity);
		addView(avatar, new LayoutParams(size, size));
		activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, page.imageUrl, size, size), avatar, size, size, null, 0);
		addText(page.userName);
		addText(page.intro);
		for (String post : page.posts) {
			addText(post);
		}
	}

	/**
	 * Added with no layout params, so the LinearLayout defaults apply.
	 */
	private void addText(String text) {
		TextView view = new TextView(getContext());
		view.setText(text);
		addView(view);
	}
}
