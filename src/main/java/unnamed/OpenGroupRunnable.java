/*
 * Opens a group's first action when run. With several actions, a fresh group that shares the same
 * action list is wrapped in an InnerItem and passed along. With one action it passes null, and
 * with none it does nothing.
 */
package unnamed;

import cn.ralrotra.client2543412.main;

public final class OpenGroupRunnable
		implements Runnable
{
	private main activity;
	private ItemGroup group;

	public OpenGroupRunnable(main activity, ItemGroup group)
	{
		this.activity = activity;
		this.group = group;
	}

	public final void run()
	{
		if (this.group.actions.size() > 1)
		{
			ItemGroup innerGroup = new ItemGroup();
			innerGroup.actions = this.group.actions;
			InnerItem innerItem = new InnerItem(true, innerGroup, null);
			ActionHandler.handle(this.activity, (ActionItem) this.group.actions.get(0), innerItem);
		}
		else if (this.group.actions.size() == 1)
		{
			ActionHandler.handle(this.activity, (ActionItem) this.group.actions
					.get(0), null);
		}
	}
}
