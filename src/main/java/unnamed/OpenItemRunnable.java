/*
 * When run, hands the stored item to the action handler with null as the extra argument.
 */
package unnamed;

import cn.ralrotra.client2543412.main;

public final class OpenItemRunnable
		implements Runnable
{
	private main activity;
	private ActionItem item;

	public OpenItemRunnable(main activity, ActionItem item)
	{
		this.activity = activity;
		this.item = item;
	}

	public final void run()
	{
		ActionHandler.handle(activity, item, null);
	}
}
