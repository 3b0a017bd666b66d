package unnamed;

import android.os.Build;

import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LoadDataAction
  implements ActionCallback
{
  private WeShopDetailPageView page;
  private ItemDetailResponse data;

  public LoadDataAction(WeShopDetailPageView paramWeShopDetailPageView, ItemDetailResponse paramItemDetailResponse)
  {
    this.page = paramWeShopDetailPageView;
    this.data = paramItemDetailResponse;
  }

  @Override
  public final void notifyBack()
  {
    // The cart count is fetched only when the page has a cart count view and the shop has the cart
    // enabled.
    if ((WeShopDetailPageView.getCartCountView(this.page) != null) && (this.data.shopInfo.cartEnabled))
    {
      WeShopDetailPageView.setCartCountTask(this.page, new ShopCartCountTask(WeShopDetailPageView.getActivity(this.page), WeShopDetailPageView.getCartCountView(this.page), null));
      // executeOnExecutor needs API 11. Each call gets a new pool with three core threads, so the
      // task does not queue behind other AsyncTasks on the default serial executor.
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getCartCountTask(this.page).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()));
      else
        WeShopDetailPageView.getCartCountTask(this.page).execute();
    }
    // The login check is skipped once MyApplication.loginChecked is true.
    if (!MyApplication.loginChecked)
    {
      WeShopDetailPageView.setLoginCheckTask(this.page, new LoginCheckTask(WeShopDetailPageView.getActivity(this.page)));
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getLoginCheckTask(this.page).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()));
      else
        WeShopDetailPageView.getLoginCheckTask(this.page).execute();
    }
  }
}
