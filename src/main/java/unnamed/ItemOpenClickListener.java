package unnamed;

import android.view.View;

/**
 * Opens a menu row's action.
 */
final class ItemOpenClickListener implements View.OnClickListener
{
	private ContentAdapter adapter;
	private ActionItem item;

	ItemOpenClickListener(ContentAdapter owner, ActionItem actionItem)
	{
		adapter = owner;
		item = actionItem;
	}

	public final void onClick(View v)
	{
		ActionHandler.handle(adapter.context, item, (InnerItem) null);
	}
}
