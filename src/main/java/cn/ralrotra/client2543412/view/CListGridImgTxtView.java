package cn.ralrotra.client2543412.view;

import android.content.Context;

import java.util.ArrayList;

import unnamed.TabListAdapter;

/**
 * The content grid whose gallery entries show a text strip under the picture, with its own tab
 * strip; it loads and pages as the content grid does.
 */
public class CListGridImgTxtView extends CListGridView {
	public CListGridImgTxtView(Context context) {
		super(context);
	}

	@Override
	public void showTabs(ArrayList tabs) {
		this.tabs.clear();
		this.tabs.addAll(tabs);
		tabView.setNumColumns(Math.max(1, tabs.size()));
		tabView.setAdapter(new TabListAdapter(this, this.tabs));
	}
}
