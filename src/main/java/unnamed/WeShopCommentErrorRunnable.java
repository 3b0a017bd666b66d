/*
 * Runnable that shows the generic unknown-error text in an error dialog on the comment list's
 * activity. It keeps the comment load task only to reach that list view.
 */
package unnamed;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopCommentListView;

/**
 * Tells the user that the comments could not be loaded.
 */
public final class WeShopCommentErrorRunnable implements Runnable
{
	private WeShopCommentLoadRunnable task;

	public WeShopCommentErrorRunnable(WeShopCommentLoadRunnable task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		ActionHandler.showError(WeShopCommentListView.getActivity(task.commentListView),
				WeShopCommentListView.getActivity(task.commentListView).getString(R.string.unknown_error), null);
	}
}
