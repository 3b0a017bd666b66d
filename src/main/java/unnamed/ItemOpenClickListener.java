package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens a row's action: a menu row, or a row of a person page's list.
 */
final class ItemOpenClickListener implements View.OnClickListener
{
	private Context context;
	private ActionItem item;

	ItemOpenClickListener(ContentAdapter owner, ActionItem actionItem)
	{
		this(owner.context, actionItem);
	}

	ItemOpenClickListener(Context context, ActionItem item)
	{
		this.context = context;
		this.item = item;
	}

	public final void onClick(View v)
	{
		ActionHandler.handle(context, item, null);
	}
}
