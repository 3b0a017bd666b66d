/*
 * Feeds each Baidu location fix into the map view. The fix's latitude, longitude, radius and
 * direction go into the view's location data, which is handed to the compass overlay. The map then
 * refreshes and the camera animates to the fix. Null fixes and POI callbacks do nothing.
 */
package unnamed;

import cn.ralrotra.client2543412.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class BaiduLocationListener implements BDLocationListener {

    private CListMapView mapView;


    public BaiduLocationListener(CListMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        if (location != null) {
            CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
            CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
            CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
            CListMapView.getLocationData(this.mapView).direction = location.getDerect();
            CListMapView.getCompass(this.mapView).setData(CListMapView.getLocationData(this.mapView));
            CListMapView.getMap().refresh();
            // GeoPoint takes integer microdegrees, so degrees are scaled by 1,000,000 and
            // truncated, e.g. 39.915123 becomes 39915123.
            CListMapView.getController(this.mapView).animateTo(new GeoPoint((int) (1000000.0D * CListMapView.getLocationData(this.mapView).latitude), (int) (1000000.0D * CListMapView.getLocationData(this.mapView).longitude)), CListMapView.getHandler(this.mapView).obtainMessage(1));
        }
    }

    @Override
    public final void onReceivePoi(BDLocation location) {
    }
}
