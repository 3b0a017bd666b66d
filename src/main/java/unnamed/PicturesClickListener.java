package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class PicturesClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView page;

  public PicturesClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.page = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Starts BaseActivity with the page's pictures and an ActionItem of type 200002 as extras.
    Intent localIntent = new Intent(WeShopDetailPageView.getActivity(this.page), BaseActivity.class);
    localIntent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.page).pictures);
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = 200002;
    localIntent.putExtra("ActionItem", localActionItem);
    WeShopDetailPageView.getActivity(this.page).startActivity(localIntent);
  }
}
