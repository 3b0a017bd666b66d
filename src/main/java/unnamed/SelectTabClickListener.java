package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * Each instance is bound to one index, so every tab needs its own listener.
 */
public final class SelectTabClickListener implements View.OnClickListener 
{
   private BaseActivity activity;
   private int tabIndex;

   public SelectTabClickListener(BaseActivity activity, int tabIndex)
   {
      this.activity = activity;
      this.tabIndex = tabIndex;
   }

   @Override
   public final void onClick(View view)
   {
      activity.select(tabIndex, true);
   }
}
