/*
 * Runs the action of the second entry in the page's links list through ActionHandler when tapped.
 * get(1) needs at least two links.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class SecondItemClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView page;

  public SecondItemClickListener(WeShopDetailPageView page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    ActionHandler.handle(WeShopDetailPageView.getActivity(this.page), ((LinkItem)WeShopDetailPageView.getDetail(this.page).links.get(1)).action, null);
  }
}
