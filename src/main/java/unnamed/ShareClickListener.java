package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2543412.ShareActivity;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class ShareClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView page;

  public ShareClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.page = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(WeShopDetailPageView.getActivity(this.page), ShareActivity.class);
    localIntent.putExtra("Title", WeShopDetailPageView.getDetail(this.page).item.title);
    // ImageURL is set only when at least one picture exists, and it uses the first picture.
    if (WeShopDetailPageView.getDetail(this.page).item.pictureUrls.size() > 0)
      localIntent.putExtra("ImageURL", (String)WeShopDetailPageView.getDetail(this.page).item.pictureUrls.get(0));
    // Description is always the literal "description", not text taken from the item.
    localIntent.putExtra("Description", "description");
    localIntent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(this.page));
    WeShopDetailPageView.getActivity(this.page).startActivity(localIntent);
  }
}
