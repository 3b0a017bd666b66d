/*
 * Click handler for the locate button; it posts a LocateToggleTask to the map view's handler, and
 * that task reads mapView from here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.CListMapView;

public final class LocateClickListener implements View.OnClickListener {
   final CListMapView mapView;

   public LocateClickListener(CListMapView mapView) {
      this.mapView = mapView;
   }

   @Override
   public final void onClick(View view) {
      CListMapView.getHandler(this.mapView).post(new LocateToggleTask(this));
   }
}
