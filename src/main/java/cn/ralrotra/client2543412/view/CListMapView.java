/*
 * Shows a list's items on a Baidu MapView, with a locate button in the bottom-left corner over the
 * map. The constructor builds the map, the location overlay and the location client, and stores
 * five hooks on the activity, each holding this view. It then starts a worker thread whose run
 * fetches the list's first page and posts the result back through the handler. On success the data
 * is stored in gallery and MapSetupTask runs with this view. The static accessors take the view as
 * their argument and read or write its fields.
 */
package cn.ralrotra.client2543412.view;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.BaiduLocationListener;
import unnamed.GalleryData;
import unnamed.LocateClickListener;
import unnamed.MapDestroyListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupTask;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;
import unnamed.MarkerOverlay;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

/**
 * A list's items on the Baidu map, a marker for each item with coordinates, with a button that
 * turns locating on and off. The list is fetched as the content lists fetch theirs.
 */
public class CListMapView extends FrameLayout implements Runnable {
	/**
	 * Static, so every instance shares one map: each new CListMapView replaces it, and getMap
	 * returns the latest one.
	 */
	private static MapView map;
	/**
	 * Also static and shared by all instances; it is only set and read through setPopupView and
	 * getPopupView.
	 */
	private static View popupView;
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Bound to the looper of the thread that builds the view; run posts the fetched list through
	 * it, so the map is set up on that thread and not on the worker.
	 */
	private Handler handler = new Handler();
	private MapController controller;
	private MyLocationOverlay compass;
	private LocationData locationData = new LocationData();
	private LocationClient locationClient;
	private ImageButton locateButton;
	/**
	 * False until setLocating changes it; nothing in this class sets it.
	 */
	private boolean locating;
	private GalleryData gallery;
	private MarkerOverlay overlay;
	/**
	 * Raw list reached through getOverlayItems; nothing in this class adds to it.
	 */
	private ArrayList overlayItems = new ArrayList();
	/**
	 * -1 means no item is selected; only setSelected changes it.
	 */
	private int selectedIndex = -1;

	public CListMapView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		map = new MapView(activity);
		controller = map.getController();
		compass = new MyLocationOverlay(map);
		map.getOverlays().add(compass);
		addView(map, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		locateButton = new ImageButton(activity);
		locateButton.setBackgroundResource(R.drawable.map_direction_unlocated_bg_selector);
		locateButton.setOnClickListener(new LocateClickListener(this));
		// FrameLayout draws later children on top, so the button added after the map lies over it.
		addView(locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
		locationClient = new LocationClient(activity);
		// The listener is only registered here; the client is not started in this class.
		locationClient.registerLocationListener(new BaiduLocationListener(this));
		activity.backAction = new MapResumeListener(this);
		activity.mapPauser = new MapViewPauser(this);
		activity.stateSaver = new MapSaveStateListener(this);
		activity.mapRestorer = new MapViewStateRestorer(this);
		activity.destroyable = new MapDestroyListener(this);
		activity.setHeader(action.title, null);
		// The constructor returns before the list arrives, so gallery stays null until the posted
		// runnable succeeds.
		new Thread(this).start();
	}

	/** Fetches the list's first page, then sets the map up on the UI thread. */
	public void run() {
		try {
			final GalleryData data = ApiClient.fetchList(activity, action, "", 1, 0, "");
			handler.post(new Runnable() {
				public void run() {
					// On failure the error is shown and gallery keeps its old value, which is null
					// on the first load, so MapSetupTask does not run.
					if (!data.status.success) {
						ActionHandler.showError(activity, data.status.message, data.status);
						return;
					}
					gallery = data;
					// run is called directly, so the setup happens on the handler's thread and no
					// new thread is started.
					new MapSetupTask(CListMapView.this).run();
				}
			});
		} catch (Exception e) {
			// A fetch that throws is only logged: nothing is posted, so the map stays without
			// markers and no error is shown.
			ApiClient.log("CListMapView", "fetch failed", e);
		}
	}

	public static MapView getMap() {
		return map;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static MyLocationOverlay getCompass(CListMapView v) {
		return v.compass;
	}

	public static MapController getController(CListMapView v) {
		return v.controller;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean value) {
		v.locating = value;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	/** Fixes come from the GPS as well as from the network. */
	public static void initLocation(CListMapView v) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// The option is applied when it is set on the client; only the GPS flag is changed here.
		v.locationClient.setLocOption(option);
	}

	public static View getLocateButton(CListMapView v) {
		return v.locateButton;
	}

	public static GalleryData getGallery(CListMapView v) {
		return v.gallery;
	}

	public static void setOverlay(CListMapView v, MarkerOverlay overlay) {
		v.overlay = overlay;
	}

	public static MarkerOverlay getOverlay(CListMapView v) {
		return v.overlay;
	}

	public static ArrayList getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	/**
	 * Any index is stored, with no check against the size of overlayItems.
	 */
	public static void setSelected(CListMapView v, int index) {
		v.selectedIndex = index;
	}
}
