package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListGMapView;

/**
 * Asks the map's controller to reload when clicked.
 */
public final class ReloadClickListener implements View.OnClickListener {
   private CListGMapView view;

   public ReloadClickListener(CListGMapView paramActivity) {
      this.view = paramActivity;
   }

   @Override
   public final void onClick(View paramView) {
      this.view.mapController.reload();
   }
}
