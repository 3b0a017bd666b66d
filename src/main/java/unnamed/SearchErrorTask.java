/*
 * Runs on the page's handler after SearchTask gets an unsuccessful CommentResult. It shows that
 * result's status message through the page's showMessage and leaves the input as typed.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

final class SearchErrorTask
  implements Runnable
{
  private SearchTask parentTask;
  private CommentResult result;

  SearchErrorTask(SearchTask parentTask, CommentResult result)
  {
    this.parentTask = parentTask;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.parentTask.parent.page, WeShopDetailPageView.getActivity(this.parentTask.parent.page), this.result.status.message);
  }
}
