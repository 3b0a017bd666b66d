/*
 * Switches the detail page to tab 2 through setTab when tapped; TabOneClickListener selects tab 1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class TabTwoClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView page;

  public TabTwoClickListener(WeShopDetailPageView page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    this.page.setTab(2);
  }
}
