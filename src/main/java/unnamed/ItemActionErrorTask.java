/*
 * Posted to the UI thread when a delete is refused; the page is reached through the task's parent
 * adapter, and the comment row stays in the list.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

/**
 * Shows the server's message after a refused delete.
 */
final class ItemActionErrorTask implements Runnable
{
	private ItemActionTask task;
	private ActionList status;

	ItemActionErrorTask(ItemActionTask task, ActionList status)
	{
		this.task = task;
		this.status = status;
	}

	@Override
	public final void run()
	{
		WeShopDetailPageView.showMessage(task.parent.adapter.page, WeShopDetailPageView.getActivity(task.parent.adapter.page), status.message);
	}
}
