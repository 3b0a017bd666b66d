package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.HtmlModeActivity;

/**
 * Moves this view and the nav-more view up and down together. A release that did not drag goes
 * back in the web view, or asks whether to exit.
 */
final class HtmlTopDragListener
  implements View.OnTouchListener
{
  final HtmlModeContainer owner;

  HtmlTopDragListener(HtmlModeContainer paramHtmlModeContainer)
  {
    this.owner = paramHtmlModeContainer;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    default:
      return false;
    // Action 0 is down. It anchors the raw Y and clears keep-alive, which only a real move sets
    // again.
    case 0:
      HtmlModeActivity.setPageIndex(this.owner.host.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setPageLoaded(this.owner.host.activity, true);
      HtmlModeActivity.setKeepAlive(this.owner.host.activity, false);
      return false;
    case 1:
      // If keep-alive is still false, no move passed the threshold, so the release counts as a
      // tap.
      if (!HtmlModeActivity.isKeepAlive(this.owner.host.activity))
      {
        if (this.owner.host.activity.webView.canGoBack())
        {
          this.owner.host.activity.webView.goBack();
          return true;
        }
        new AlertDialog.Builder(this.owner.host.activity).setIcon(2130837662).setTitle(2131165224).setMessage(2131165375).setPositiveButton(2131165221, new ExitConfirmListener(this)).setNegativeButton(2131165222, new ExitCancelListener(this)).show();
        return false;
      }
      HtmlModeActivity.setPageLoaded(this.owner.host.activity, false);
      return false;
    case 2:
    }
    // This is the offset since the last anchor. For example, an anchor of 300 and a raw Y of 320
    // give 20, moving both edges down 20.
    int i1 = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getPageIndex(this.owner.host.activity);
    int i2 = paramView.getLeft();
    int i3 = HtmlModeActivity.getNavMore(this.owner.host.activity).getLeft();
    int i4 = i1 + paramView.getTop();
    int i5 = paramView.getRight();
    int i6 = HtmlModeActivity.getNavMore(this.owner.host.activity).getRight();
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
      paramView.layout(i2, i4, i5, i7);
      HtmlModeActivity.getNavMore(this.owner.host.activity).layout(i3, i4, i6, i7);
      // Re-anchors so the next offset is counted from this move.
      HtmlModeActivity.setPageIndex(this.owner.host.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setKeepAlive(this.owner.host.activity, true);
    }
    return false;
  }
}
