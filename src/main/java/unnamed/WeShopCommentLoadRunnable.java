/*
 * Loads the first page of comments off the UI thread, switching between all comments and the
 * self-only filter on each run. A successful page records its page count and index and sets the
 * footer's last-page flag. Returned comments are copied into the view's list through its handler;
 * if none came back, a no-more-items toast is posted instead. An exception posts
 * WeShopCommentErrorRunnable.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopCommentListView;

import java.util.ArrayList;

//评论加载
public final class WeShopCommentLoadRunnable implements Runnable{

	final WeShopCommentListView commentListView;

	public WeShopCommentLoadRunnable(WeShopCommentListView view){
		this.commentListView = view;
	}

	@Override
	public final void run(){
		try{
			CommentPage pageResult;
			// The flag names the filter in use. A self-only view now loads the base URL and clears
			// the flag; any other view adds "&self=1" and sets it. Both request page 1 with 20
			// items.
			if(WeShopCommentListView.isSelfOnly(commentListView)){
				WeShopCommentListView.getModule(commentListView).url = WeShopCommentListView.getBaseUrl(commentListView);
				pageResult = ApiClient.loadComments(WeShopCommentListView.getActivity(commentListView),WeShopCommentListView.getModule(commentListView).url, 1, 20);
				WeShopCommentListView.setSelfOnly(commentListView, false);
			}else{
				WeShopCommentListView.getModule(commentListView).url = WeShopCommentListView.getBaseUrl(commentListView) + "&self=1";
				pageResult = ApiClient.loadComments(WeShopCommentListView.getActivity(commentListView),WeShopCommentListView.getModule(commentListView).url, 1, 20);
				WeShopCommentListView.setSelfOnly(commentListView, true);
			}

		// An unsuccessful result posts nothing, and the flag keeps its flipped value.
		if(pageResult.result.success)
		{
			WeShopCommentListView.setPageCount(commentListView, pageResult.pageInfo.pageCount);
			WeShopCommentListView.setPageIndex(commentListView, pageResult.pageInfo.pageIndex);

			// Page 1 of 1 marks the footer as the last page; page 1 of 3 does not.
			if(WeShopCommentListView.getPageIndex(commentListView) == WeShopCommentListView.getPageCount(commentListView)){
				WeShopCommentListView.getListFooter(commentListView).lastPage = true;
			}else{
				WeShopCommentListView.getListFooter(commentListView).lastPage = false;
			}

			if(pageResult.comments.size() > 0){
				// The data changes on the UI thread, where the adapter reads it, together with the
				// view update, which runs only when an adapter exists.
				WeShopCommentListView.getHandler(commentListView).post(new Runnable(){
					public void run(){
						WeShopCommentListView.getComments(commentListView).clear();
						for(CommentData comment : (ArrayList<CommentData>) pageResult.comments){
							WeShopCommentListView.getComments(commentListView).add(comment);
						}
						if(WeShopCommentListView.getAdapter(commentListView) != null){
							new WeShopCommentUpdateRunnable(WeShopCommentLoadRunnable.this).run();
						}
					}
				});
			}else{
				// With no comments, the module URL goes back to the base URL, while the self-only
				// flag keeps its new value.
				WeShopCommentListView.getModule(commentListView).url = WeShopCommentListView.getBaseUrl(commentListView);
				// A toast is shown from the UI thread.
				WeShopCommentListView.getHandler(commentListView).post(new Runnable(){
					public void run(){
						Toast.makeText(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getActivity(commentListView).getResources().getString(R.string.page_no_more_item), Toast.LENGTH_SHORT).show();
					}
				});
			}

		}
		}catch(Exception exception){
			exception.printStackTrace();
			WeShopCommentListView.getHandler(commentListView).post(new WeShopCommentErrorRunnable(this));
		}

	}

}
