/*
 * Runs the item's buy action through ActionHandler when tapped, but only if DensityUtil.checkLogin
 * returns true for the page's activity. Otherwise the tap does nothing here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class CheckedPurchaseClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView page;

  public CheckedPurchaseClickListener(WeShopDetailPageView page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(this.page)))
      ActionHandler.handle(WeShopDetailPageView.getActivity(this.page), WeShopDetailPageView.getDetail(this.page).item.buyAction, null);
  }
}
