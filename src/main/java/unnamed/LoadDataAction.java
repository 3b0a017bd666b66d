/*
 * Starts the detail page's background tasks once its data has arrived. notifyBack creates a
 * ShopCartCountTask when the page has a cart count view and the shop enables the cart. It creates
 * a LoginCheckTask while MyApplication.loginChecked is false. Each task is stored in the page
 * before it runs, so TaskCancelCallback can cancel it later.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class LoadDataAction
  implements ActionCallback
{
  private WeShopDetailPageView page;
  private ItemDetailResponse data;

  public LoadDataAction(WeShopDetailPageView page, ItemDetailResponse data)
  {
    this.page = page;
    this.data = data;
  }

  @Override
  public final void notifyBack()
  {
    // The view null check comes first, so a page without a cart count view skips the task even
    // when cartEnabled is true.
    if ((WeShopDetailPageView.getCartCountView(this.page) != null) && (this.data.shopInfo.cartEnabled))
    {
      WeShopDetailPageView.setCartCountTask(this.page, new ShopCartCountTask(WeShopDetailPageView.getActivity(this.page), WeShopDetailPageView.getCartCountView(this.page), null));
      // executeOnExecutor needs API 11. Both tasks run on AsyncTask's shared parallel pool, so the
      // task does not queue behind other AsyncTasks on the default serial executor.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        WeShopDetailPageView.getCartCountTask(this.page).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      else
        WeShopDetailPageView.getCartCountTask(this.page).execute();
    }
    if (!MyApplication.loginChecked)
    {
      WeShopDetailPageView.setLoginCheckTask(this.page, new LoginCheckTask(WeShopDetailPageView.getActivity(this.page)));
      // Uses the same version switch as the cart task above.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        WeShopDetailPageView.getLoginCheckTask(this.page).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      else
        WeShopDetailPageView.getLoginCheckTask(this.page).execute();
    }
  }
}
