/*
 * Callback that forwards notifyBack to onResume of the Baidu map returned by CListMapView.getMap.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListMapView;

public final class MapResumeListener implements ActionCallback {
   public MapResumeListener(CListMapView mapView) {}

   @Override
   public final void notifyBack() {
      CListMapView.getMap().onResume();
   }
}
