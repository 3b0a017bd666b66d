/*
 * Runs the comments section's moreAction through ActionHandler when tapped. Unlike
 * CheckedPurchaseClickListener, it makes no login check.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class PurchaseClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView page;

  public PurchaseClickListener(WeShopDetailPageView page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    ActionHandler.handle(WeShopDetailPageView.getActivity(this.page), WeShopDetailPageView.getDetail(this.page).comments.moreAction, null);
  }
}
