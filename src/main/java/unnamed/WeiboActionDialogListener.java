/*
 * Handles choices in a dialog listing the actions of entryList, possibly followed by one more
 * entry: an index inside the actions runs that action.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2543412.view.WeiboDetailPageView;

public final class WeiboActionDialogListener implements DialogInterface.OnClickListener {
	private WeiboDetailPageView view;
	private ActionList entryList;
	private Context context;
	private CharSequence[] items;

	public WeiboActionDialogListener(WeiboDetailPageView view, ActionList entryList, Context context, CharSequence[] items) {
		this.view = view;
		this.entryList = entryList;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// For example, with 3 actions, 0 to 2 run an action, 3 starts the view's load-more task on
		// a new thread unless lastPage is true, and larger indexes do nothing.
		if (which < entryList.actions.size()) {
			ActionHandler.handle(context, entryList.actions.get(which), null);
		} else if (which == entryList.actions.size() && !entryList.lastPage) {
			new Thread(WeiboDetailPageView.getLoadMoreTask(view)).start();
		}
	}
}
