/*
 * Shows a list's items as markers on a Google map. onCreate reads the ActionItem extra, stacks the
 * map, a close and reload bar and a locate button in a FrameLayout, connects a LocationClient and
 * starts the first load through MapController. The controller fetches on its own thread and hands
 * the result to show on the UI thread, where a failure shows an error and a success replaces all
 * markers. The static accessors let the button and touch listeners reach the map, the locate
 * button, the location client and the my-location flag.
 */
package cn.ralrotra.client2543412.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.ralrotra.client2543412.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CloseClickListener;
import unnamed.ContentItem2;
import unnamed.GalleryData;
import unnamed.LoadingDialog;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoAdapter;
import unnamed.ModuleMapViewHolder;
import unnamed.ReloadClickListener;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A list's items on the Google map, a marker for each item with coordinates showing its name in
 * its info window; close, reload and locate-me buttons over the map.
 */
public class CListGMapView extends Activity {
	/** Loads the list (again) and puts its items on the map; a touch on the map cancels a load. */
	public static class MapController implements Runnable {
		private final CListGMapView view;
		private LoadingDialog dialog;
		/**
		 * A load counter: the fetch thread reads it at start, and its result is shown only if it
		 * is unchanged when the UI runnable runs; reload sets it to 1, a map touch raises it to 2,
		 * so that fetch's result is dropped.
		 */
		private int loads;

		MapController(CListGMapView view) {
			this.view = view;
		}

		public void reload() {
			// Each reload makes a new dialog and the field keeps only the latest, so cancelLoading
			// dismisses only that one.
			dialog = LoadingDialog.create(view);
			dialog.show();
			loads++;
			new Thread(this).start();
		}

		public void cancelLoading() {
			loads++;
			if (dialog != null) {
				dialog.dismiss();
			}
		}

		public void run() {
			final int load = loads;
			GalleryData data = null;
			try {
				data = ApiClient.fetchList(view, view.action, "", 1, 0, "");
			} catch (Exception e) {
				// A thrown fetch leaves data null, which show reports as a network error.
				ApiClient.log("CListGMapView", "fetch failed", e);
			}
			final GalleryData result = data;
			view.runOnUiThread(new Runnable() {
				public void run() {
					if (load == loads) {
						// This also raises the counter and dismisses the dialog before the markers
						// are drawn.
						cancelLoading();
						view.show(result);
					}
				}
			});
		}
	}

	public MapController mapController = new MapController(this);
	private ActionItem action;
	private MapView mapView;
	private ImageButton locateButton;
	private LocationClient locationClient;
	private boolean myLocationEnabled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		FrameLayout root = new FrameLayout(this);
		mapView = new MapView(this);
		mapView.setOnTouchListener(new MapTouchListener(this));
		mapView.getMap().setInfoWindowAdapter(new MarkerInfoAdapter(this));
		root.addView(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		LinearLayout bar = new LinearLayout(this);
		Button close = new Button(this);
		close.setText(R.string.close_dialog);
		close.setOnClickListener(new CloseClickListener(this));
		bar.addView(close);
		Button reload = new Button(this);
		reload.setText(R.string.map_reload);
		reload.setOnClickListener(new ReloadClickListener(this));
		bar.addView(reload);
		root.addView(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		locateButton = new ImageButton(this);
		// The locate button starts with the unlocated background.
		locateButton.setBackgroundResource(R.drawable.map_direction_unlocated_bg_selector);
		locateButton.setOnClickListener(new ModuleMapViewHolder(this));
		root.addView(locateButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
		setContentView(root);
		locationClient = new LocationClient(this);
		// The client is disconnected again in onDestroy.
		locationClient.connect();
		// The first load runs as soon as the screen is built.
		mapController.reload();
	}

	@Override
	protected void onDestroy() {
		locationClient.disconnect();
		super.onDestroy();
	}

	/** A marker for each item with coordinates; the map centres on the first at zoom 14. */
	void show(GalleryData data) {
		if (data == null || !data.status.success) {
			// Null means the fetch threw; otherwise the server's message and status go to the
			// error display.
			ActionHandler.showError(this, data == null ? getString(R.string.network_error) : data.status.message, data == null ? null : data.status);
			return;
		}
		GoogleMap map = mapView.getMap();
		// Markers from an earlier load are removed before the new ones are added.
		map.clear();
		LatLng first = null;
		for (int i = 0; i < data.items.size(); i++) {
			ContentItem2 item = data.items.get(i);
			// Items with an empty latitude or longitude get no marker; a value that is not a
			// number makes parseDouble throw NumberFormatException.
			if (!item.detail.location.latitude.equals("") && !item.detail.location.longitude.equals("")) {
				LatLng point = new LatLng(Double.parseDouble(item.detail.location.latitude), Double.parseDouble(item.detail.location.longitude));
				map.addMarker(new MarkerOptions().position(point).title(item.detail.location.name));
				// Keeps the first item with coordinates: with coordinates only at indexes 2 and 5,
				// the map centres on index 2.
				first = first == null ? point : first;
			}
		}
		if (first != null) {
			// With no item having coordinates, the camera stays where it was.
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(first, 14.0F));
		}
	}

	public static boolean isMyLocationEnabled(CListGMapView v) {
		return v.myLocationEnabled;
	}

	public static void setMyLocationEnabled(CListGMapView v, boolean value) {
		v.myLocationEnabled = value;
	}

	public static GoogleMap getMap(CListGMapView v) {
		return v.mapView.getMap();
	}

	public static View getLocateButton(CListGMapView v) {
		return v.locateButton;
	}

	public static LocationClient getLocationClient(CListGMapView v) {
		return v.locationClient;
	}

	/** Whether the GPS or the network may give fixes. */
	public static boolean isLocationServiceEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// True when either the GPS or the network provider is enabled; false only when both are
		// off.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
