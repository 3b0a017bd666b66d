/*
 * Opens the album screen when an entry of the detail page's picture list is tapped. It passes
 * every picture URL of the item as a string array under "piclist", with "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2543412.AlbumActivity;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class AlbumItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopDetailPageView page;

  public AlbumItemClickListener(WeShopDetailPageView page)
  {
    this.page = page;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The tapped position and id are not passed on, so every tap sends the same full list.
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.page), AlbumActivity.class);
    intent.putExtra("isExtends", true);
    intent.putExtra("piclist", (String[])WeShopDetailPageView.getDetail(this.page).item.pictureUrls.toArray(new String[0]));
    WeShopDetailPageView.getActivity(this.page).startActivity(intent);
  }
}
