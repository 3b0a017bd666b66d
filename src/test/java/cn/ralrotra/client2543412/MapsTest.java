/*
 * Tests the store map screens against the stub server under Robolectric: the Baidu map view with
 * its markers, popup, store card and locate button, and the Google map activity with its info
 * windows, reload and my-location layer. The helpers open a screen from a home group and give its
 * window a fixed 360 by 640 size, so projections and taps have real coordinates. Other helpers tap
 * at pixel points and set a last known GPS fix. Marker positions come from the overlay items of
 * the view under test, projected through CListMapView.getMap().
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.baidu.mapapi.map.OverlayItem;
import com.google.android.gms.maps.model.LatLng;

import cn.ralrotra.client2543412.view.CListGMapView;
import cn.ralrotra.client2543412.view.CListMapView;
import stubserver.MapsArea;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class MapsTest extends ServerTestCase {

	/** From the home screen, taps the group and starts the screen it opens. */
	static <T extends Activity> T open(String group, Class<T> screen) throws Exception {
		main home = AppTest.start();
		tapGroup(home, group);
		return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/**
	 * Views start unmeasured, and this exact 360 by 640 pass gives the map the size that
	 * projections and tap coordinates depend on.
	 */
	static void layout(Activity a) {
		a.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
		a.getWindow().getDecorView().layout(0, 0, 360, 640);
	}

	/**
	 * A down and an up at one point make a tap; idling the main looper then runs whatever the tap
	 * posted, so its effects can be checked at once.
	 */
	static void tap(View view, int x, int y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Taps the Baidu marker with the index, just above its point (the marker's foot). */
	static void tapMarker(CListMapView v, int index) {
		// Turns the marker's geo point into screen pixels with the current projection, which
		// depends on the layout done in openBaiduMap.
		Point p = CListMapView.getMap().getProjection().toPixels(((OverlayItem) CListMapView.getOverlayItems(v).get(index)).getPoint(), null);
		tap(CListMapView.getMap(), p.x, p.y - 5);
	}

	static CListMapView openBaiduMap() throws Exception {
		BaseActivity page = open("Our stores", BaseActivity.class);
		CListMapView v = (CListMapView) page.contentLayout.getChildAt(0);
		// Waits until the stores have loaded and the overlay exists, and only then lays out the
		// window.
		waitFor(() -> CListMapView.getOverlay(v) != null);
		layout(page);
		return v;
	}

	static void setFix(double latitude, double longitude) {
		// Grants the fine location permission along with the fix, and sets the fix as the last
		// known GPS location, so it must be in place before a screen asks for it.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	@Test
	public void baiduMarkersShowTheirNameFirstAndOpenTheirItemOnTheSecondTap() throws Exception {
		CListMapView v = openBaiduMap();
		BaseActivity page = CListMapView.getActivity(v);
		// Three stores, the online shop without a place: two markers, on the first store.
		assertEquals(2, CListMapView.getOverlayItems(v).size());
		// 31230400 is latitude 31.2304 in millionths of a degree, the same point the Google map
		// test waits for as its camera target.
		assertEquals(31230400, CListMapView.getMap().getMapCenter().getLatitudeE6());
		assertFalse(CListMapView.getPopupView().isShown());
		// The first tap on a marker only shows the popup with the store's name and starts no
		// screen.
		tapMarker(v, 1);
		assertTrue(CListMapView.getPopupView().isShown());
		assertEquals("Garden store\n", texts(CListMapView.getPopupView()));
		assertTrue(shadowOf(page).getNextStartedActivity() == null);
		// The second tap runs the garden store's default action, its web page.
		tapMarker(v, 1);
		Intent web = shadowOf(page).getNextStartedActivity();
		// The started intent carries the store's ActionItem as a serializable extra, and its
		// actionParam holds the page path.
		assertEquals("/web/about.html", ((ActionItem) web.getSerializableExtra("ActionItem")).actionParam);
		// A tap beside the markers hides the popup.
		tapMarker(v, 0);
		// Marker 0's tap shows the popup again, and the tap at 5,5 lands away from both markers.
		tap(CListMapView.getMap(), 5, 5);
		assertFalse(CListMapView.getPopupView().isShown());
	}

	@Test
	public void theMapCardShowsThePlaceAndItsPhoneRowOpensTheDialer() throws Exception {
		// Two taps on marker 0: the second starts the store card, which is built here from that
		// intent.
		CListMapView v = openBaiduMap();
		tapMarker(v, 0);
		tapMarker(v, 0);
		Intent open = shadowOf(CListMapView.getActivity(v)).getNextStartedActivity();
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, open).setup().get();
		String shown = texts(card.getWindow().getDecorView());
		// Only the text from the first store name on is compared; the name appears twice.
		assertEquals("Harbour store\nHarbour store\nOpen daily 9:00 to 21:00\n1 Harbour Road\n021-5550101\n",
				shown.substring(shown.indexOf("Harbour store")));
		// Clicking the view with this id must start a dial intent whose data is the shown number
		// as a tel: URI.
		card.findViewById(0x7f0a011d).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-5550101", dial.getDataString());
	}

	@Test
	public void locateMeStartsAndStopsLocatingAndAFixMovesTheMap() throws Exception {
		// The fix is set before the map opens; 31.3 and 121.5 become 31300000 and 121500000 in
		// millionths of a degree.
		setFix(31.3, 121.5);
		CListMapView v = openBaiduMap();
		// The first click moves the map to the fix and starts the location client and the compass;
		// the second click stops both.
		CListMapView.getLocateButton(v).performClick();
		waitFor(() -> CListMapView.getMap().getMapCenter().getLatitudeE6() == 31300000);
		assertEquals(121500000, CListMapView.getMap().getMapCenter().getLongitudeE6());
		assertTrue(CListMapView.getLocationClient(v).isStarted());
		assertTrue(CListMapView.getCompass(v).compassEnabled);
		CListMapView.getLocateButton(v).performClick();
		// Idling makes sure any work the second click posted has run before the checks.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(CListMapView.getLocationClient(v).isStarted());
		assertFalse(CListMapView.getCompass(v).compassEnabled);
	}

	@Test
	public void googleMarkersShowInfoWindowsReloadCloseAndLocateMe() throws Exception {
		CListGMapView map = open("Our stores (Google map)", CListGMapView.class);
		// The camera moves once the stores load, so waiting on its target latitude waits for that
		// load.
		waitFor(() -> CListGMapView.getMap(map).getCameraTarget().latitude == 31.2304);
		layout(map);
		// The map's own view is the first child of the locate button's parent.
		View mapView = (View) CListGMapView.getLocateButton(map).getParent();
		mapView = ((android.view.ViewGroup) mapView).getChildAt(0);
		// 180,320 is the middle of the 360 by 640 window, and a tap there must open the first
		// store's info window.
		tap(mapView, 180, 320);
		assertTrue(texts(mapView).contains("Harbour store"));
		// A store opened since is on the map after a reload.
		JSONObject pier = new JSONObject().put("Title", "Pier store").put("Location",
				new JSONObject().put("Latitude", "31.22").put("Longitude", "121.46").put("Name", "Pier store"));
		((MapsArea) server.areas[0]).maps.getJSONObject("stores").getJSONArray("Items").put(0, pier);
		// put(0, pier) sets index 0 of the stub server's store items, so after the reload the pier
		// store comes first and the camera centers on its 31.22.
		clickText(map, "Reload");
		waitFor(() -> CListGMapView.getMap(map).getCameraTarget().latitude == 31.22);
		layout(map);
		tap(mapView, 180, 320);
		assertTrue(texts(mapView).contains("Pier store"));
		// Locate me: without location services it opens their settings; with them, the last fix.
		LocationManager manager = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
		// With location services off, the locate button opens the system location settings, and a
		// second click still leaves the my-location layer off.
		shadowOf(manager).setLocationEnabled(false);
		CListGMapView.getLocateButton(map).performClick();
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(map).getNextStartedActivity().getAction());
		CListGMapView.getLocateButton(map).performClick();
		assertFalse(CListGMapView.getMap(map).isMyLocationEnabled());
		shadowOf(manager).setLocationEnabled(true);
		// With no fix yet the layer turns on where the map is.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// The permission is granted just before this click; with no last fix set, the layer turns
		// on and the camera stays at 31.22.
		CListGMapView.getLocateButton(map).performClick();
		assertTrue(CListGMapView.getMap(map).isMyLocationEnabled());
		assertEquals(31.22, CListGMapView.getMap(map).getCameraTarget().latitude, 1e-9);
		// One more click comes before the fix is set; after setFix, the next click must leave the
		// layer on and move the camera to the fix.
		CListGMapView.getLocateButton(map).performClick();
		setFix(31.3, 121.5);
		CListGMapView.getLocateButton(map).performClick();
		assertTrue(CListGMapView.getMap(map).isMyLocationEnabled());
		assertEquals(new LatLng(31.3, 121.5).latitude, CListGMapView.getMap(map).getCameraTarget().latitude, 1e-9);
		clickText(map, map.getString(R.string.close_dialog));
		assertTrue(map.isFinishing());
	}

	/**
	 * Collects every view under the decor whose text matches and clicks the first; with no match,
	 * get(0) throws IndexOutOfBoundsException.
	 */
	static void clickText(Activity a, String text) {
		java.util.ArrayList<View> found = new java.util.ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}
}
