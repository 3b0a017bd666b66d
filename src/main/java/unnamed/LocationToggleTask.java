/*
 * Toggles the my-location layer of the Google map screen held by a ModuleMapViewHolder. The map's
 * layer, the compass, the button background and the view's own flag are switched together so they
 * stay in step. When switching on with location services off, it opens the system location
 * settings and stops there, with the layer and flag already on.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocationToggleTask implements Runnable {

    private ModuleMapViewHolder owner;


    LocationToggleTask(ModuleMapViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The view's flag, not the map, decides which way to toggle; each branch updates it so the
        // next tap goes the other way.
        if (CListGMapView.isMyLocationEnabled(this.owner.view)) {
            CListGMapView.getMap(this.owner.view).setMyLocationEnabled(false);
            CListGMapView.getLocateButton(this.owner.view).setBackgroundResource(R.drawable.map_direction_unlocated_bg_selector);
            CListGMapView.getMap(this.owner.view).getUiSettings().setCompassEnabled(false);
            CListGMapView.setMyLocationEnabled(this.owner.view, false);
        } else {
            CListGMapView.getMap(this.owner.view).setMyLocationEnabled(true);
            CListGMapView.getLocateButton(this.owner.view).setBackgroundResource(R.drawable.map_direction_locating_bg_selector);
            CListGMapView.getMap(this.owner.view).getUiSettings().setCompassEnabled(true);
            CListGMapView.setMyLocationEnabled(this.owner.view, true);
            if (!CListGMapView.isLocationServiceEnabled(this.owner.view)) {
                this.owner.view.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                return;
            }
            // The camera moves to the last known position at zoom 14 only when a location client
            // exists, is connected and has a fix. Otherwise the layer turns on without moving.
            if ((CListGMapView.getLocationClient(this.owner.view) != null) && (CListGMapView.getLocationClient(this.owner.view).isConnected()) && (CListGMapView.getLocationClient(this.owner.view).getLastLocation() != null))
                CListGMapView.getMap(this.owner.view).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(this.owner.view).getLastLocation().getLatitude(), CListGMapView.getLocationClient(this.owner.view).getLastLocation().getLongitude()), 14.0F));
        }
    }
}
