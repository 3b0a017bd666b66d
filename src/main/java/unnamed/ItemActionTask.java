/*
 * Deletes a comment on a background thread for CommentDeleteClickListener through
 * ApiClient.deleteComment. Depending on the returned ActionList, it then posts ItemActionDoneTask
 * or ItemActionErrorTask to the page's handler.
 */
package unnamed;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

import org.json.JSONObject;

final class ItemActionTask
  implements Runnable
{
  final CommentDeleteClickListener parent;

  ItemActionTask(CommentDeleteClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void run()
  {
    try
    {
      ActionList result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.parent.adapter.page), this.parent.comment.id);
      if (!result.success)
        WeShopDetailPageView.getHandler(this.parent.adapter.page).post(new ItemActionErrorTask(this, result));
      else
        WeShopDetailPageView.getHandler(this.parent.adapter.page).post(new ItemActionDoneTask(this));
    }
    catch (Exception e)
    {
      // A failed request or reply shows the unknown error through the error task.
      e.printStackTrace();
      // The failure result is built from an empty JSON object and then given the localized
      // unknown-error string as its message.
      ActionList failure = new ActionList(new JSONObject());
      failure.message = WeShopDetailPageView.getActivity(this.parent.adapter.page).getString(R.string.unknown_error);
      WeShopDetailPageView.getHandler(this.parent.adapter.page).post(new ItemActionErrorTask(this, failure));
    }
  }
}
