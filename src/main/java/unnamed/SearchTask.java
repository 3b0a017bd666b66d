/*
 * Sends the text in the page's input through ApiClient.postComment on a background thread,
 * together with the page's target id, reply ids and shop id. It then posts SearchSuccessTask or
 * SearchErrorTask to the page's handler.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

final class SearchTask
  implements Runnable
{
  final SearchClickListener parent;

  SearchTask(SearchClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void run()
  {
    try
    {
      // the reply target is cleared once its prefix is no longer in the input
      if ((WeShopDetailPageView.getReplyPrefix(this.parent.page) == null) || (WeShopDetailPageView.getCommentInput(this.parent.page).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.parent.page)) == -1))
      {
        // Resetting both ids to 0 before the call means that once the prefix is removed, the
        // request carries no reply ids.
        WeShopDetailPageView.setReplyCommentId(this.parent.page, 0L);
        WeShopDetailPageView.setReplyUserId(this.parent.page, 0L);
      }
      CommentResult result = ApiClient.postComment(WeShopDetailPageView.getActivity(this.parent.page), WeShopDetailPageView.getTargetId(this.parent.page), WeShopDetailPageView.getCommentInput(this.parent.page).getText().toString(), WeShopDetailPageView.getReplyCommentId(this.parent.page), WeShopDetailPageView.getReplyUserId(this.parent.page), WeShopDetailPageView.getDetail(this.parent.page).shopInfo.shopId, "", "");
      if (result.status.success)
        WeShopDetailPageView.getHandler(this.parent.page).post(new SearchSuccessTask(this, result));
      else
        WeShopDetailPageView.getHandler(this.parent.page).post(new SearchErrorTask(this, result));
      // The dialog is dismissed on both paths. After an exception nothing is posted, so the input
      // keeps its text.
      WeShopDetailPageView.getProgressDialog(this.parent.page).dismiss();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopDetailPageView.getProgressDialog(this.parent.page).dismiss();
    }
  }
}
