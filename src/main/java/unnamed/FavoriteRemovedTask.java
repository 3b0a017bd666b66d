/*
 * Updates the detail page on the UI thread after FavoriteTask has removed the favourite and
 * already lowered favoriteCount. It switches the button icon off, marks the item not favourited
 * and removes the matching user from the item's user list. It then either rebuilds the grid or
 * hides the whole favourite section when no users remain.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

final class FavoriteRemovedTask
  implements Runnable
{
  private FavoriteTask parentTask;
  private FavoriteResult result;

  FavoriteRemovedTask(FavoriteTask parentTask, FavoriteResult result)
  {
    this.parentTask = parentTask;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.refreshFavoriteCount(this.parentTask.parent.page);
    WeShopDetailPageView.getFavoriteButton(this.parentTask.parent.page).setImageResource(R.drawable.icon_fav_off);
    WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favorited = false;
    // drop the current user from the list of favoriting users
    for (int i = WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favoriteUsers.size() - 1; i >= 0; i--)
    {
      // The scan runs from the last entry and stops at the first userId match. At most one entry
      // is removed, and nothing changes if the user is not listed.
      if (((FavoriteUser)WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favoriteUsers.get(i)).userId == this.result.favoriteUser.userId)
      {
        WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favoriteUsers.remove(i);
        break;
      }
    }
    if (WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favoriteUsers.size() > 0)
    {
      // Visibility of the more view follows the already lowered total count. For example, a count
      // of 7 keeps it shown and 6 hides it.
      if (WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favoriteCount > 6)
        WeShopDetailPageView.getMoreFavoritesView(this.parentTask.parent.page).setVisibility(View.VISIBLE);
      else
        WeShopDetailPageView.getMoreFavoritesView(this.parentTask.parent.page).setVisibility(View.GONE);
      WeShopDetailPageView.setFavoriteAdapter(this.parentTask.parent.page, new FavoriteUserAdapter(this.parentTask.parent.page, WeShopDetailPageView.getDetail(this.parentTask.parent.page).item.favoriteUsers));
      WeShopDetailPageView.getFavoriteGrid(this.parentTask.parent.page).setAdapter(WeShopDetailPageView.getFavoriteAdapter(this.parentTask.parent.page));
    }
    else
    {
      // An empty list hides the grid and collapses the section, the reverse of what
      // FavoriteAddedTask shows.
      WeShopDetailPageView.getFavoriteGrid(this.parentTask.parent.page).setVisibility(View.INVISIBLE);
      WeShopDetailPageView.getFavoriteSection(this.parentTask.parent.page).setVisibility(View.GONE);
    }
  }
}
