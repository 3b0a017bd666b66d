package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * Hides the activity's overlayView. It must run on the UI thread because it changes a view.
 */
public final class HideViewRunnable implements Runnable
{
   private BaseActivity activity;

   public HideViewRunnable(BaseActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void run()
   {
      activity.overlayView.setVisibility(View.GONE);
   }
}
