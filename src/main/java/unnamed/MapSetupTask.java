/*
 * Prepares the Baidu map for the gallery data. It centers the map at zoom 14 on the first item's
 * location and enables clicks and zoom controls. It then builds a MarkerOverlay over all items,
 * adds it with its overlay items, and attaches the inflated popup view hidden. The first item must
 * exist and carry parseable coordinates, or the setup throws.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask implements Runnable {

    private CListMapView mapView;


    public MapSetupTask(CListMapView view) {
        this.mapView = view;
    }

    @Override
    public final void run() {
        // Coordinates are decimal strings scaled to integer microdegrees, e.g. "31.2304" becomes
        // 31230400.
        GeoPoint center = new GeoPoint((int) (1000000.0D * Double.parseDouble(CListMapView.getGallery(this.mapView).items.get(0).detail.location.latitude)), (int) (1000000.0D * Double.parseDouble(CListMapView.getGallery(this.mapView).items.get(0).detail.location.longitude)));
        CListMapView.getController(this.mapView).setZoom(14);
        CListMapView.getController(this.mapView).setCenter(center);
        CListMapView.getController(this.mapView).enableClick(true);
        CListMapView.getMap().setBuiltInZoomControls(true);

        Drawable marker = this.mapView.getResources().getDrawable(R.drawable.map_bubble);
        marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        CListMapView.setOverlay(this.mapView, new MarkerOverlay(this.mapView, marker, CListMapView.getGallery(this.mapView).items, CListMapView.getMap()));

        // The overlay is added to the map before its items, which the MarkerOverlay constructor
        // has already collected into the view's overlay item list.
        CListMapView.getMap().getOverlays().add(CListMapView.getOverlay(this.mapView));
        CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
        CListMapView.getMap().refresh();

        CListMapView.setPopupView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
        // The popup starts hidden until a marker is tapped.
        CListMapView.getMap().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
        CListMapView.getPopupView().setVisibility(View.GONE);
    }
}
