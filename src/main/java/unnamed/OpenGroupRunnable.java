package unnamed;

import cn.ralrotra.client2543412.main;

public final class OpenGroupRunnable
		implements Runnable
{
	private main activity;
	private ItemGroup group;

	public OpenGroupRunnable(main act, ItemGroup itemGroup)
	{
		this.activity = act;
		this.group = itemGroup;
	}

	public final void run()
	{
		// Several actions: launch the first with an InnerItem whose new group shares the same
		// action list. An empty group does nothing.
		if (this.group.actions.size() > 1)
		{
			ItemGroup igroup = new ItemGroup();
			igroup.actions = this.group.actions;
			InnerItem innerItem = new InnerItem(true, igroup, null);
			ActionHandler.handle(this.activity, (ActionItem) this.group.actions.get(0), innerItem);
		}
		else if (this.group.actions.size() == 1)
		{
			ActionHandler.handle(this.activity, (ActionItem) this.group.actions
					.get(0), null);
		}
	}
}
