/*
 * Toggles the item's favourite state on a background thread. A favourited item is removed through
 * ApiClient.removeFavorite; otherwise an add request URL is built and sent through HttpClient. The
 * result's status decides which task is posted to the page's handler, where the added, removed or
 * error task updates the views. favoriteCount is changed here, before the post, so the UI tasks
 * already read the new count.
 */
package unnamed;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

final class FavoriteTask
  implements Runnable
{
  final FavoriteClickListener parent;

  FavoriteTask(FavoriteClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void run()
  {
    try
    {
      if (WeShopDetailPageView.getDetail(this.parent.page).item.favorited)
      {
        FavoriteResult result = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(this.parent.page), WeShopDetailPageView.getDetail(this.parent.page).item.itemId, WeShopDetailPageView.getDetail(this.parent.page).item.groupId);
        // The count drops by one only when the server removed the favourite; the add branch raises
        // it the same way.
        if (!result.status.success)
          WeShopDetailPageView.getHandler(this.parent.page).post(new FavoriteRemoveErrorTask(this, result));
        else
        {
          WeShopDetailPageView.getDetail(this.parent.page).item.favoriteCount = WeShopDetailPageView.getDetail(this.parent.page).item.favoriteCount - 1;
          WeShopDetailPageView.getHandler(this.parent.page).post(new FavoriteRemovedTask(this, result));
        }
      }
      else
      {
        BaseActivity activity = WeShopDetailPageView.getActivity(this.parent.page);
        String url = AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsUserFavAdd." + AppConfig.extension + "?ItemId=" + WeShopDetailPageView.getDetail(this.parent.page).item.itemId + "&gid=" + WeShopDetailPageView.getDetail(this.parent.page).item.groupId + AppConfig.getParams(activity);
        // FavoriteResult is built from the raw reply of HttpClient.request, and its status picks
        // the error or added task.
        FavoriteResult result = new FavoriteResult(HttpClient.request(activity, url, 0, true, false));
        if (!result.status.success)
          WeShopDetailPageView.getHandler(this.parent.page).post(new FavoriteAddErrorTask(this, result));
        else
        {
          WeShopDetailPageView.getDetail(this.parent.page).item.favoriteCount = WeShopDetailPageView.getDetail(this.parent.page).item.favoriteCount + 1;
          WeShopDetailPageView.getHandler(this.parent.page).post(new FavoriteAddedTask(this, result));
        }
      }
      // The dialog is dismissed both here and in the catch block, so a thrown request or parse
      // error still closes it. In that case no UI task is posted, and the icon and flag stay as
      // they were.
      WeShopDetailPageView.getProgressDialog(this.parent.page).dismiss();
    }
    catch (Exception e)
    {
      WeShopDetailPageView.getProgressDialog(this.parent.page).dismiss();
      e.printStackTrace();
    }
  }
}
