/*
 * Opens ShareActivity with the item's title, the page's share action and a fixed description. It
 * adds the first picture URL as "ImageURL" only when the item has pictures.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.ShareActivity;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class ShareClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView page;

  public ShareClickListener(WeShopDetailPageView page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.page), ShareActivity.class);
    intent.putExtra("Title", WeShopDetailPageView.getDetail(this.page).item.title);
    // Without this size check, get(0) on an empty picture list would throw and the share screen
    // would not open.
    if (WeShopDetailPageView.getDetail(this.page).item.pictureUrls.size() > 0)
      intent.putExtra("ImageURL", (String)WeShopDetailPageView.getDetail(this.page).item.pictureUrls.get(0));
    intent.putExtra("Description", "description");
    intent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(this.page));
    WeShopDetailPageView.getActivity(this.page).startActivity(intent);
  }
}
