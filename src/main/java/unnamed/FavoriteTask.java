package unnamed;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

/**
 * Toggles the favourite on a worker thread. It removes the favourite when the item is already
 * favourited and adds one otherwise. UI changes are posted to the handler.
 */
final class FavoriteTask
  implements Runnable
{
  final FavoriteClickListener parent;

  FavoriteTask(FavoriteClickListener paramFavoriteClickListener)
  {
    this.parent = paramFavoriteClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      if (WeShopDetailPageView.getDetail(this.parent.page).item.favorited)
      {
        FavoriteResult localResult1 = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(this.parent.page), WeShopDetailPageView.getDetail(this.parent.page).item.itemId, WeShopDetailPageView.getDetail(this.parent.page).item.groupId);
        // The count drops by one only when the server removed the favourite; the add branch raises
        // it the same way.
        if (!localResult1.status.success)
          WeShopDetailPageView.getHandler(this.parent.page).post(new FavoriteRemoveErrorTask(this, localResult1));
        else
        {
          WeShopDetailPageView.getDetail(this.parent.page).item.favoriteCount = (-1 + WeShopDetailPageView.getDetail(this.parent.page).item.favoriteCount);
          WeShopDetailPageView.getHandler(this.parent.page).post(new FavoriteRemovedTask(this, localResult1));
        }
      }
      else
      {
        BaseActivity localBaseActivity = WeShopDetailPageView.getActivity(this.parent.page);
        long l1 = WeShopDetailPageView.getDetail(this.parent.page).item.itemId;
        long l2 = WeShopDetailPageView.getDetail(this.parent.page).item.groupId;
        String str1 = AppConfig.getBaseUrl(localBaseActivity, "");
        String str2 = AppConfig.extension;
        // Example: base + "/weshop/item/WsUserFavAdd." + extension + "?ItemId=12&gid=3", followed
        // by the auth parameters.
        String str3 = str1 + "/weshop/item/WsUserFavAdd." + str2 + "?ItemId=" + l1 + "&gid=" + l2 + AppConfig.getParams(localBaseActivity);
        FavoriteResult localResult2 = new FavoriteResult(HttpClient.request(localBaseActivity, str3, 0, true, false));
        if (!localResult2.status.success)
          WeShopDetailPageView.getHandler(this.parent.page).post(new FavoriteAddErrorTask(this, localResult2));
        else
        {
          WeShopDetailPageView.getDetail(this.parent.page).item.favoriteCount = (1 + WeShopDetailPageView.getDetail(this.parent.page).item.favoriteCount);
          WeShopDetailPageView.getHandler(this.parent.page).post(new FavoriteAddedTask(this, localResult2));
        }
      }
      // The dialog is dismissed here and in the catch block, so it closes however the request
      // ends.
      WeShopDetailPageView.getProgressDialog(this.parent.page).dismiss();
    }
    catch (Exception localException)
    {
      WeShopDetailPageView.getProgressDialog(this.parent.page).dismiss();
      localException.printStackTrace();
    }
  }
}
