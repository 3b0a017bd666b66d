/*
 * Flips the map view's locating flag and applies the new state. When locating turns on, it starts
 * the location client if needed, calls initLocation, requests a fix, enables the compass and shows
 * the locating button background. When it turns off, it stops the client if running, disables the
 * compass and shows the unlocated background.
 */
package unnamed;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.CListMapView;

final class LocateToggleTask implements Runnable {
   private LocateClickListener locateClick;

   LocateToggleTask(LocateClickListener locateClick) {
      this.locateClick = locateClick;
   }

   @Override
   public final void run() {
      CListMapView.setLocating(this.locateClick.mapView, !CListMapView.isLocating(this.locateClick.mapView));
      if (CListMapView.isLocating(this.locateClick.mapView)) {
         // The isStarted checks keep start and stop from being called on a client already in that
         // state.
         if (!CListMapView.getLocationClient(this.locateClick.mapView).isStarted()) {
            CListMapView.getLocationClient(this.locateClick.mapView).start();
         }
         CListMapView.initLocation(this.locateClick.mapView);
         CListMapView.getLocationClient(this.locateClick.mapView).requestLocation();
         CListMapView.getCompass(this.locateClick.mapView).enableCompass();
         CListMapView.getLocateButton(this.locateClick.mapView).setBackgroundResource(R.drawable.map_direction_locating_bg_selector);
      }
      else {
         if (CListMapView.getLocationClient(this.locateClick.mapView).isStarted()) {
            CListMapView.getLocationClient(this.locateClick.mapView).stop();
         }
         CListMapView.getCompass(this.locateClick.mapView).disableCompass();
         CListMapView.getLocateButton(this.locateClick.mapView).setBackgroundResource(R.drawable.map_direction_unlocated_bg_selector);
      }
   }
}
