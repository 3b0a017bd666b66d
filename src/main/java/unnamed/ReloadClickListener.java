/*
 * Click handler that calls reload on the mapController of the CListGMapView it was built with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListGMapView;

public final class ReloadClickListener implements View.OnClickListener {
   private CListGMapView mapView;

   public ReloadClickListener(CListGMapView mapView) {
      this.mapView = mapView;
   }

   @Override
   public final void onClick(View view) {
      this.mapView.mapController.reload();
   }
}
