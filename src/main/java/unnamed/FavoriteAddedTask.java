/*
 * Updates the detail page on the UI thread after FavoriteTask has added the favourite and already
 * raised favoriteCount. It shows the favourite section and grid, switches the button icon on and
 * marks the item favourited. It then rebuilds the grid from the item's user list with the new user
 * first.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

final class FavoriteAddedTask
  implements Runnable
{
  private FavoriteTask parentTask;
  private FavoriteResult result;

  FavoriteAddedTask(FavoriteTask parentTask, FavoriteResult result)
  {
    this.parentTask = parentTask;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.getFavoriteSection(this.parentTask.parent.page).setVisibility(View.VISIBLE);
    WeShopDetailPageView.getFavoriteGrid(this.parentTask.parent.page).setVisibility(View.VISIBLE);
    WeShopDetailPageView.refreshFavoriteCount(this.parentTask.parent.page);
    WeShopDetailPageView.getFavoriteButton(this.parentTask.parent.page).setImageResource(R.drawable.icon_fav_on);
    WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favorited = true;
    WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favoriteUsers.add(0, this.result.favoriteUser);
    // The more view depends on the total count, not on the list. With a count of 7 it shows even
    // though at most 6 users are listed.
    if (WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favoriteCount > 6)
      WeShopDetailPageView.getMoreFavoritesView(this.parentTask.parent.page).setVisibility(View.VISIBLE);
    else
      WeShopDetailPageView.getMoreFavoritesView(this.parentTask.parent.page).setVisibility(View.GONE);
    // Inserting at the front and then dropping the last entry keeps the newest users. For example,
    // a list of 6 becomes 7 and then 6 again.
    if (WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favoriteUsers.size() > 6)
      WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favoriteUsers.remove(WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favoriteUsers.size() - 1);
    WeShopDetailPageView.setFavoriteAdapter(this.parentTask.parent.page, new FavoriteUserAdapter(this.parentTask.parent.page, WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favoriteUsers));
    WeShopDetailPageView.getFavoriteGrid(this.parentTask.parent.page).setAdapter(WeShopDetailPageView.getFavoriteAdapter(this.parentTask.parent.page));
  }
}
