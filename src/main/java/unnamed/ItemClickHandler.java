/*
 * Opens the row's item on click. Type 260 uses a five-argument handle call and only when the
 * device is connected, passing "1" if the activity's state hides the account and "0" otherwise.
 * Every other type, 250 included, uses the plain call.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.main;

final class ItemClickHandler
		implements View.OnClickListener
{
	private ActionItem item;

	private ContentAdapter adapter;

	ItemClickHandler(ContentAdapter owner, ActionItem actionItem)
	{
		this.adapter = owner;
		this.item = actionItem;
	}


	public final void onClick(final View view)
	{
		if (this.item.type != 250 && this.item.type != 260)
		{
			ActionHandler.handle(this.adapter.context, this.item, null);
		}
		else if (this.item.type == 260)
		{
			if (DensityUtil.isConnected(this.adapter.context))
			{
				if (main.getState(adapter.activity).hideAccount)
				{
					ActionHandler.handle(adapter.activity, item, "1", null,
							null);
				}
				else
				{
					ActionHandler.handle(adapter.activity, item, "0", null,
							null);
				}
			}
		}
		else
		{
			ActionHandler.handle(this.adapter.context, this.item, null);
		}
	}
};
