package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.HtmlModeActivity;

/**
 * Drags like the top listener, but moves the nav-home view along. A tap shows the top bar and
 * hides both nav views.
 */
final class HtmlBottomDragListener
  implements View.OnTouchListener
{
  private HtmlModeContainer owner;

  HtmlBottomDragListener(HtmlModeContainer paramHtmlModeContainer)
  {
    this.owner = paramHtmlModeContainer;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    default:
      return false;
    // Anchors the raw Y and clears keep-alive before any move.
    case 0:
      HtmlModeActivity.setPageIndex(this.owner.host.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setKeepAlive(this.owner.host.activity, false);
      HtmlModeActivity.setPageLoaded(this.owner.host.activity, true);
      return false;
    case 1:
      // Visibility 0 is VISIBLE and 8 is GONE.
      if ((!HtmlModeActivity.isKeepAlive(this.owner.host.activity)) && (HtmlModeActivity.getTopBar(this.owner.host.activity).getVisibility() != 0))
      {
        HtmlModeActivity.getTopBar(this.owner.host.activity).setVisibility(0);
        HtmlModeActivity.getNavHome(this.owner.host.activity).setVisibility(8);
        HtmlModeActivity.getNavMore(this.owner.host.activity).setVisibility(8);
      }
      HtmlModeActivity.setPageLoaded(this.owner.host.activity, false);
      return false;
    case 2:
    }
    // For example, an anchor of 500 and a raw Y of 480 give -20, moving both views up 20.
    int i1 = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getPageIndex(this.owner.host.activity);
    int i2 = HtmlModeActivity.getNavHome(this.owner.host.activity).getLeft();
    int i3 = paramView.getLeft();
    int i4 = i1 + paramView.getTop();
    int i5 = HtmlModeActivity.getNavHome(this.owner.host.activity).getRight();
    int i6 = paramView.getRight();
    int i7 = i1 + paramView.getBottom();
    // Moves of 5 px or less are ignored.
    if ((HtmlModeActivity.isPageLoaded(this.owner.host.activity)) && ((Math.abs(i4 - paramView.getTop()) > 5) || (Math.abs(i7 - paramView.getBottom()) > 5)))
    {
      // Clamps the view to 0..web view height and keeps its height.
      if (i4 < 0)
      {
        i4 = 0;
        i7 = paramView.getHeight() + 0;
      }
      if (i7 > HtmlModeActivity.getWebViewHeight(this.owner.host.activity))
      {
        i7 = HtmlModeActivity.getWebViewHeight(this.owner.host.activity);
        i4 = i7 - paramView.getHeight();
      }
      paramView.layout(i3, i4, i6, i7);
      HtmlModeActivity.getNavHome(this.owner.host.activity).layout(i2, i4, i5, i7);
      HtmlModeActivity.setPageIndex(this.owner.host.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setKeepAlive(this.owner.host.activity, true);
    }
    return false;
  }
}
