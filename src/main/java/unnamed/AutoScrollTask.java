/*
 * Moves the detail page's picture gallery from a background thread, one picture at a time. The
 * page holds a direction flag, and this task flips it when an end of the gallery is reached.
 * Before each step it also clears the page's user-scrolled flag.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

public final class AutoScrollTask
  implements Runnable
{
  private WeShopDetailPageView page;

  public AutoScrollTask(WeShopDetailPageView page)
  {
    this.page = page;
  }

  // Every 3 seconds moves the gallery one step, reversing direction at either end.
  @Override
  public final void run()
  {
    while (true)
    {
      try
      {
        // An interrupt (the page's end, TaskCancelCallback) ends the loop and this thread.
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
        return;
      }
      // The position is read before the step. With 3 pictures going forward, the flag flips on the
      // step that starts at index 2; going backward, it flips at index 0.
      int position = WeShopDetailPageView.getGallery(this.page).getSelectedItemPosition();
      WeShopDetailPageView.setUserScrolled(this.page, false);
      if (WeShopDetailPageView.isScrollingBackward(this.page))
      {
        WeShopDetailPageView.getGallery(this.page).scrollToPrevious();
        if (position <= 0)
          WeShopDetailPageView.setScrollingBackward(this.page, !WeShopDetailPageView.isScrollingBackward(this.page));
      }
      else
      {
        WeShopDetailPageView.getGallery(this.page).scrollToNext();
        if (position >= WeShopDetailPageView.getDetail(this.page).item.pictureUrls.size() - 1)
          WeShopDetailPageView.setScrollingBackward(this.page, !WeShopDetailPageView.isScrollingBackward(this.page));
      }
    }
  }
}
