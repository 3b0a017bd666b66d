package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * Dismisses popups on touch. Returning false leaves the event to the view's normal handling.
 */
public final class TouchCloseListener implements View.OnTouchListener 
{
   private BaseActivity activity;

   public TouchCloseListener(BaseActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event)
   {
      activity.dismissPopups();
      return false;
   }
}
