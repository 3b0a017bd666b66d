/*
 * Runs the action of the first entry in the page's links list through ActionHandler when tapped.
 * SecondItemClickListener does the same for the second entry.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class FirstItemClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView page;

  public FirstItemClickListener(WeShopDetailPageView page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    ActionHandler.handle(WeShopDetailPageView.getActivity(this.page), ((LinkItem)WeShopDetailPageView.getDetail(this.page).links.get(0)).action, null);
  }
}
