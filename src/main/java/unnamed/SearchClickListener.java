package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class SearchClickListener
  implements View.OnClickListener
{
  final WeShopDetailPageView page;

  public SearchClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.page = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Posting needs a login. The dialog shown here is closed by SearchTask, both on success and on
    // an exception.
    if (DensityUtil.checkLogin((Context)WeShopDetailPageView.getActivity(this.page)))
    {
      WeShopDetailPageView.getProgressDialog(this.page).show();
      new Thread(new SearchTask(this)).start();
    }
  }
}
