/*
 * Saves the Baidu map's instance state by passing the given Bundle to the map from
 * CListMapView.getMap.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2543412.view.CListMapView;

public final class MapSaveStateListener implements StateSavable {
   public MapSaveStateListener(CListMapView mapView) {}

   @Override
   public final void saveState(Bundle outState) {
      CListMapView.getMap().onSaveInstanceState(outState);
   }
}
