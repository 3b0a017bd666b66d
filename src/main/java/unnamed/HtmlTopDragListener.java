/*
 * Lets the user drag a floating view up and down over the web view, moving the nav-more view with
 * it, and treats a release without a drag as a tap. A tap goes back in the web view's history when
 * it can; otherwise it asks whether to exit, with ExitConfirmListener and ExitCancelListener on
 * the dialog buttons. The anchor, dragged and touching flags live on HtmlModeActivity and are
 * shared with HtmlBottomDragListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.HtmlModeActivity;
import cn.ralrotra.client2543412.R;

final class HtmlTopDragListener
  implements View.OnTouchListener
{
  final HtmlModeContainer owner;

  HtmlTopDragListener(HtmlModeContainer owner)
  {
    this.owner = owner;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    default:
      return false;
    // Anchors the raw Y and clears the dragged flag, which only a real move sets again.
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setTouchAnchorY(this.owner.host.activity, (int)event.getRawY());
      HtmlModeActivity.setTouching(this.owner.host.activity, true);
      HtmlModeActivity.setDragged(this.owner.host.activity, false);
      return false;
    case MotionEvent.ACTION_UP:
      // If the dragged flag is still false, no move passed the threshold, so the release counts
      // as a tap.
      if (!HtmlModeActivity.isDragged(this.owner.host.activity))
      {
        if (this.owner.host.activity.webView.canGoBack())
        {
          this.owner.host.activity.webView.goBack();
          // Returning true consumes the release once the web view has gone back.
          return true;
        }
        new AlertDialog.Builder(this.owner.host.activity).setIcon(R.drawable.icon_warning).setTitle(R.string.dialog_error_title).setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new ExitConfirmListener(this)).setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
        return false;
      }
      HtmlModeActivity.setTouching(this.owner.host.activity, false);
      return false;
    // A move falls out of the switch into the drag code below.
    case MotionEvent.ACTION_MOVE:
    }
    int dy = (int)event.getRawY() - HtmlModeActivity.getTouchAnchorY(this.owner.host.activity);
    int left = view.getLeft();
    int moreLeft = HtmlModeActivity.getNavMore(this.owner.host.activity).getLeft();
    int top = dy + view.getTop();
    int right = view.getRight();
    int moreRight = HtmlModeActivity.getNavMore(this.owner.host.activity).getRight();
    int bottom = dy + view.getBottom();
    // Both checks come down to a vertical change of more than 5 pixels; smaller moves keep the old
    // anchor and add up until they pass.
    if ((HtmlModeActivity.isTouching(this.owner.host.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
    {
      if (top < 0)
      {
        top = 0;
        bottom = view.getHeight();
      }
      // For example, with a web view height of 800, a 60-pixel view pushed to bottom 830 ends at
      // top 740 and bottom 800.
      if (bottom > HtmlModeActivity.getWebViewHeight(this.owner.host.activity))
      {
        bottom = HtmlModeActivity.getWebViewHeight(this.owner.host.activity);
        top = bottom - view.getHeight();
      }
      view.layout(left, top, right, bottom);
      HtmlModeActivity.getNavMore(this.owner.host.activity).layout(moreLeft, top, moreRight, bottom);
      // Moving the anchor makes the next move's dy relative to this position, not to the
      // touch-down point.
      HtmlModeActivity.setTouchAnchorY(this.owner.host.activity, (int)event.getRawY());
      HtmlModeActivity.setDragged(this.owner.host.activity, true);
    }
    return false;
  }
}
