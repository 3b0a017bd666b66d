package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * Finishes the owning activity on any click of the view.
 */
public final class FinishClickListener implements View.OnClickListener 
{
   private BaseActivity activity;

   public FinishClickListener(BaseActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v)
   {
      activity.finish();
   }
}
