/*
 * Opens BaseActivity with the page's pictures under "Pictures" and a new ActionItem under
 * "ActionItem". Only that item's type, 200002, is set here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class PicturesClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView page;

  public PicturesClickListener(WeShopDetailPageView page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.page), BaseActivity.class);
    intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.page).pictures);
    ActionItem action = new ActionItem();
    action.type = 200002;
    intent.putExtra("ActionItem", action);
    WeShopDetailPageView.getActivity(this.page).startActivity(intent);
  }
}
