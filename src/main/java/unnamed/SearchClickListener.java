/*
 * Posts the typed comment when tapped. After DensityUtil.checkLogin passes, it shows the page's
 * progress dialog and runs SearchTask on a new thread; that task dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class SearchClickListener
  implements View.OnClickListener
{
  final WeShopDetailPageView page;

  public SearchClickListener(WeShopDetailPageView page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(this.page)))
    {
      WeShopDetailPageView.getProgressDialog(this.page).show();
      new Thread(new SearchTask(this)).start();
    }
  }
}
