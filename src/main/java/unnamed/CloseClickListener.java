package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListGMapView;

/**
 * Closes the map screen by finishing its activity.
 */
public final class CloseClickListener implements View.OnClickListener {
   private CListGMapView view;

   public CloseClickListener(CListGMapView paramActivity) {
      this.view = paramActivity;
   }

   @Override
   public final void onClick(View paramView) {
      this.view.finish();
   }
}
