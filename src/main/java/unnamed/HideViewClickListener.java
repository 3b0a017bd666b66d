package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * Hides overlayView on click. This is the same effect as HideViewRunnable, triggered by a tap.
 */
public final class HideViewClickListener implements View.OnClickListener 
{
   private BaseActivity activity;
   
   public HideViewClickListener(BaseActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View v)
   {
      activity.overlayView.setVisibility(View.GONE);
   }
}
