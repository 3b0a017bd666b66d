/*
 * Destroy hook for the Baidu map view: stops the location client when one exists, then destroys
 * the map returned by CListMapView.getMap.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListMapView;

public final class MapDestroyListener implements Destroyable {

    private CListMapView mapView;


    public MapDestroyListener(CListMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void destroy() {
        if (CListMapView.getLocationClient(this.mapView) != null)
            CListMapView.getLocationClient(this.mapView).stop();
        CListMapView.getMap().destroy();
    }
}
