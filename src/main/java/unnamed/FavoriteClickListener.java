package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class FavoriteClickListener
  implements View.OnClickListener
{
  final WeShopDetailPageView page;

  public FavoriteClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.page = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Only logged-in users go on. The dialog shown here is closed by FavoriteTask, both on success
    // and on an exception.
    if (DensityUtil.checkLogin((Context)WeShopDetailPageView.getActivity(this.page)))
    {
      WeShopDetailPageView.getProgressDialog(this.page).show();
      new Thread(new FavoriteTask(this)).start();
    }
  }
}
