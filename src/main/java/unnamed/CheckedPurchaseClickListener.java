package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class CheckedPurchaseClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView page;

  public CheckedPurchaseClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.page = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Runs the item's buyAction only after the login check passes. Otherwise nothing happens here.
    if (DensityUtil.checkLogin((Context)WeShopDetailPageView.getActivity(this.page)))
      ActionHandler.handle(WeShopDetailPageView.getActivity(this.page), WeShopDetailPageView.getDetail(this.page).item.buyAction, null);
  }
}
