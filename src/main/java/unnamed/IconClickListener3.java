/*
 * When the loaded icon is tapped, opens the first item in the task's list, removes the pending
 * fade callback and hides the loading view at once. An empty list does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.main;

final class IconClickListener3
		implements View.OnClickListener
{
	private IconLoadTask3 owner;

	IconClickListener3(IconLoadTask3 task)
	{
		owner = task;
	}


	public final void onClick(final View v)
	{
		if (owner.items.size() > 0)
		{
			ActionHandler.handle(owner.activity, (ActionItem)this.owner.items.get(0), null);
			main.getHandler().removeCallbacks(main.getFadeRunnable(owner.activity));
			main.getLoadingView(owner.activity).setVisibility(View.GONE);
		}
	}
};
