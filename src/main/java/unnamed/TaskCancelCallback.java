package unnamed;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class TaskCancelCallback
  implements Destroyable
{
  private WeShopDetailPageView page;

  public TaskCancelCallback(WeShopDetailPageView page)
  {
    this.page = page;
  }

  @Override
  public final void destroy()
  {
    // Each task is null if it never started, for example when the cart is disabled or the login
    // was already checked, and the auto-scroll thread when the item has one picture.
    if (WeShopDetailPageView.getLoginCheckTask(this.page) != null)
      WeShopDetailPageView.getLoginCheckTask(this.page).cancel(true);
    if (WeShopDetailPageView.getCartCountTask(this.page) != null)
      WeShopDetailPageView.getCartCountTask(this.page).cancel(true);
    if (WeShopDetailPageView.getAutoScrollThread(this.page) != null)
      WeShopDetailPageView.getAutoScrollThread(this.page).interrupt();
  }
}
