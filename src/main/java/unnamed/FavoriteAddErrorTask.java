/*
 * Runs on the page's handler after FavoriteTask gets a failed add result. It shows that result's
 * status message through the page's showMessage.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

final class FavoriteAddErrorTask
  implements Runnable
{
  private FavoriteTask parentTask;
  private FavoriteResult result;

  FavoriteAddErrorTask(FavoriteTask parentTask, FavoriteResult result)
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
