/*
 * Runnable that refreshes a WeShopCommentListView's list through WeShopCommentListView.refreshList
 * when run.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopCommentListView;

//评论刷新
public final class WeShopCommentRefreshRunnable implements Runnable{
	private WeShopCommentListView commentListView;
	
	public WeShopCommentRefreshRunnable(WeShopCommentListView view) {
		this.commentListView = view;
	}

	@Override
	public final void run() {
		WeShopCommentListView.refreshList(commentListView);
	}

}
