/*
 * Opens the activity's menu whenever the view it is attached to is clicked, using the activity
 * handed in at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;

public final class ActionClickListener implements View.OnClickListener 
{
   private BaseActivity activity;

   public ActionClickListener(BaseActivity activity) 
   {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View v)
   {
      activity.menu.open();
   }
}
