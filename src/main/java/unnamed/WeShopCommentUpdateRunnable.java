/*
 * Runnable that redraws the comment list by notifying the list view's adapter that its data
 * changed. It reaches the list through the comment load task.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopCommentListView;

/**
 * Shows the comments just loaded.
 */
public final class WeShopCommentUpdateRunnable implements Runnable
{
	private WeShopCommentLoadRunnable task;

	public WeShopCommentUpdateRunnable(WeShopCommentLoadRunnable task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		WeShopCommentListView.getAdapter(task.commentListView).notifyDataSetChanged();
	}
}
