/*
 * Applies a posted comment to the detail page on the UI thread. It clears the input, hides the
 * soft keyboard and resets the input's background and focus. It then puts the new comment at the
 * front of the detail's comment list and switches to tab 0. An existing list is changed in place
 * and its adapter notified; a missing or empty list is replaced by a new list with a new
 * ItemAdapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

import java.util.ArrayList;

final class SearchSuccessTask
  implements Runnable
{
  private SearchTask parentTask;
  private CommentResult result;

  SearchSuccessTask(SearchTask parentTask, CommentResult result)
  {
    this.parentTask = parentTask;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.getCommentInput(this.parentTask.parent.page).setText("");
    // The window token comes from the input itself, so the keyboard that was opened for it is the
    // one hidden.
    WeShopDetailPageView.getInputMethodManager(this.parentTask.parent.page).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.parentTask.parent.page).getWindowToken(), 0);
    WeShopDetailPageView.getCommentInput(this.parentTask.parent.page).setBackgroundResource(R.drawable.comment_input_bg);
    WeShopDetailPageView.getCommentInput(this.parentTask.parent.page).clearFocus();
    if ((WeShopDetailPageView.getDetail(this.parentTask.parent.page).comments.list != null) && (WeShopDetailPageView.getDetail(this.parentTask.parent.page).comments.list.size() > 0))
    {
      // at most three comments are kept: the newest goes first, the last drops out
      if ((WeShopDetailPageView.getDetail(this.parentTask.parent.page).comments.list.size() <= 0) || (WeShopDetailPageView.getDetail(this.parentTask.parent.page).comments.list.size() > 2))
      {
        // Index 2 is removed before the insert. A list of 3 keeps its first two and gains the new
        // comment at index 0, giving 3 again; a list of 1 or 2 simply grows.
        WeShopDetailPageView.getDetail(this.parentTask.parent.page).comments.list.remove(2);
        WeShopDetailPageView.getDetail(this.parentTask.parent.page).comments.list.add(0, this.result.comment);
        WeShopDetailPageView.getCommentAdapter(this.parentTask.parent.page).notifyDataSetChanged();
      }
      else
      {
        WeShopDetailPageView.getDetail(this.parentTask.parent.page).comments.list.add(0, this.result.comment);
        WeShopDetailPageView.getCommentAdapter(this.parentTask.parent.page).notifyDataSetChanged();
      }
    }
    else
    {
      // The new list needs a new ItemAdapter, because an adapter created earlier would still hold
      // the old list object.
      WeShopDetailPageView.getDetail(this.parentTask.parent.page).comments.list = new ArrayList();
      WeShopDetailPageView.getCommentListView(this.parentTask.parent.page).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getDetail(this.parentTask.parent.page).comments.list.add(this.result.comment);
      WeShopDetailPageView.setCommentAdapter(this.parentTask.parent.page, new ItemAdapter(this.parentTask.parent.page, WeShopDetailPageView.getDetail(this.parentTask.parent.page).comments.list));
      WeShopDetailPageView.getCommentListView(this.parentTask.parent.page).setAdapter(WeShopDetailPageView.getCommentAdapter(this.parentTask.parent.page));
    }
    this.parentTask.parent.page.setTab(0);
  }
}
