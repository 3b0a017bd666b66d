package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * Makes the same select call as SelectTabClickListener, with the index fixed for each instance.
 */
public final class SelectItemClickListener implements View.OnClickListener
{
   private BaseActivity activity;
   private int itemIndex;

   public SelectItemClickListener(BaseActivity activity, int itemIndex)
   {
      this.activity = activity;
      this.itemIndex = itemIndex;
   }

   @Override
   public final void onClick(View view)
   {
      activity.select(itemIndex, true);
   }
}
