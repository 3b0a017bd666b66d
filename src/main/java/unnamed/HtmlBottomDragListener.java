/*
 * Lets the user drag a floating view up and down over the web view, moving the nav-home view along
 * with it, and treats a release without a drag as a tap that brings back a hidden top bar. The
 * touch state (anchor Y, dragged flag and touching flag) lives on HtmlModeActivity and is shared
 * with HtmlTopDragListener. Every path returns false, so the touch is not consumed here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.HtmlModeActivity;

final class HtmlBottomDragListener
  implements View.OnTouchListener
{
  private HtmlModeContainer owner;

  HtmlBottomDragListener(HtmlModeContainer owner)
  {
    this.owner = owner;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    default:
      return false;
    // Anchors the raw Y and clears the dragged flag before any move.
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setTouchAnchorY(this.owner.host.activity, (int)event.getRawY());
      HtmlModeActivity.setDragged(this.owner.host.activity, false);
      HtmlModeActivity.setTouching(this.owner.host.activity, true);
      return false;
    // A tap while the top bar is hidden shows it and hides both the nav-home and nav-more views.
    case MotionEvent.ACTION_UP:
      if ((!HtmlModeActivity.isDragged(this.owner.host.activity)) && (HtmlModeActivity.getTopBar(this.owner.host.activity).getVisibility() != View.VISIBLE))
      {
        HtmlModeActivity.getTopBar(this.owner.host.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getNavHome(this.owner.host.activity).setVisibility(View.GONE);
        HtmlModeActivity.getNavMore(this.owner.host.activity).setVisibility(View.GONE);
      }
      HtmlModeActivity.setTouching(this.owner.host.activity, false);
      return false;
    // A move falls out of the switch into the drag code below.
    case MotionEvent.ACTION_MOVE:
    }
    int dy = (int)event.getRawY() - HtmlModeActivity.getTouchAnchorY(this.owner.host.activity);
    int homeLeft = HtmlModeActivity.getNavHome(this.owner.host.activity).getLeft();
    int left = view.getLeft();
    int top = dy + view.getTop();
    int homeRight = HtmlModeActivity.getNavHome(this.owner.host.activity).getRight();
    int right = view.getRight();
    int bottom = dy + view.getBottom();
    // Moves of 5 pixels or less are ignored, and because the anchor is not reset they add up until
    // they pass the threshold.
    if ((HtmlModeActivity.isTouching(this.owner.host.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
    {
      // For example, a 60-pixel view at top 10 moved up by 30 gives top -20, which is clamped to
      // top 0 and bottom 60.
      if (top < 0)
      {
        top = 0;
        bottom = view.getHeight();
      }
      if (bottom > HtmlModeActivity.getWebViewHeight(this.owner.host.activity))
      {
        bottom = HtmlModeActivity.getWebViewHeight(this.owner.host.activity);
        top = bottom - view.getHeight();
      }
      view.layout(left, top, right, bottom);
      HtmlModeActivity.getNavHome(this.owner.host.activity).layout(homeLeft, top, homeRight, bottom);
      HtmlModeActivity.setTouchAnchorY(this.owner.host.activity, (int)event.getRawY());
      HtmlModeActivity.setDragged(this.owner.host.activity, true);
    }
    return false;
  }
}
