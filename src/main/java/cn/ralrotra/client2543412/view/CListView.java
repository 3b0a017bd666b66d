/*
 * Shows a list in a ListView with a hidden footer at its end, and forwards scroll positions to a
 * ScrollEndListener. listUrl builds the list's address from the base url, the configured extension
 * and the action's param.
 */
package cn.ralrotra.client2543412.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ListScrollListener;
import unnamed.ScrollEndListener;

/**
 * The user's favourites (WsItemFavList) as a list, 20 a page: the end of the list loads the next
 * page under a "loading" footer; a row runs its item's action.
 */
public class CListView extends CListGalleryView implements AbsListView.OnScrollListener {
	/**
	 * -1 until setLastPosition stores a position.
	 */
	private int lastPosition = -1;
	private ListScrollListener scrollListener = new ScrollEndListener(this);

	public CListView(Context context) {
		super(context, new ListView(context));
		// footer is inherited; it stays hidden until something makes it visible.
		footer = inflate(context, R.layout.load_more_item, null);
		footer.setVisibility(GONE);
		ListView list = (ListView) getListView(this);
		// The footer is added as not selectable, so a tap on it is not taken as a row click.
		list.addFooterView(footer, null, false);
		list.setOnScrollListener(this);
	}

	@Override
	protected String listUrl(BaseActivity act, ActionItem item) {
		// With extension "x" and param "a=1", the result is the base url followed by
		// /weshop/item/WsItemFavList.x?a=1.
		return AppConfig.getBaseUrl(act, "") + "/weshop/item/WsItemFavList." + AppConfig.extension + "?" + item.actionParam;
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Only the three position counts are passed on; the view argument is not used.
		scrollListener.onScroll(first, visible, total);
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	public static int getLastPosition(CListView v) {
		return v.lastPosition;
	}

	public static void setLastPosition(CListView v, int position) {
		v.lastPosition = position;
	}

	public static View getFooter(CListView v) {
		return v.footer;
	}
}
