package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * Closes the activity's popups on every touch event it receives.
 */
public final class ActivityTouchListener implements TouchEventListener
{
   private BaseActivity activity;

   public ActivityTouchListener(BaseActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void handleTouch(MotionEvent event)
   {
      activity.dismissPopups();
   }
}
