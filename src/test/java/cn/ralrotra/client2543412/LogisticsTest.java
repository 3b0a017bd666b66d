/*
 * Runs the logistics pages of the app under Robolectric against a stub server: package tracking
 * tabs, a three-level region picker and picture upload on the review page. Each test logs in and
 * taps a home group through open, and next turns the page started for its result into a built
 * BaseActivity. Later picker pages open the same way from the page before. Each page is built on
 * its own, so results travel between pages only when a test passes them with receiveResult. Tests
 * change the stub server's LogisticsArea data to script later replies, and its users map to make
 * requests fail.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.ralrotra.client2543412.view.WeShopEvaluationView;
import cn.ralrotra.client2543412.view.WeShopLogisticView;
import stubserver.LogisticsArea;
import stubserver.StubServer;
import unnamed.CityItem;
import unnamed.PicAdapter;

@RunWith(RobolectricTestRunner.class)
public class LogisticsTest extends ServerTestCase {

	/** Logs in, taps the home group with the title and opens the page it starts for its result. */
	private BaseActivity open(String title) throws Exception {
		AppTest.storeLogin("demo-login");
		main home = AppTest.start();
		tapGroup(home, title);
		return next(home);
	}

	/** The page the activity opened last, for its result. */
	private BaseActivity next(Activity from) throws Exception {
		// Waits until a start for result is queued and then pops it, so a second call sees only
		// later starts; each page opened through next must use request code 60234.
		waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(60234, started.requestCode);
		// setup runs create, start and resume, so the page's content is in place when it is
		// returned.
		return Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
	}

	/**
	 * Builds each row anew through the adapter, with no recycled view, and joins the row texts in
	 * order, so the result covers every entry whether or not the list has laid out its rows.
	 */
	private static String rows(ListAdapter adapter, ViewGroup parent) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			sb.append(texts(adapter.getView(i, null, parent)));
		}
		return sb.toString();
	}

	@Test
	public void eachPackageTabShowsItsEntriesByDayAndAFailureItsMessage() throws Exception {
		BaseActivity page = open("Order logistics");
		WeShopLogisticView view = (WeShopLogisticView) page.contentLayout.getChildAt(0);
		ViewGroup tabs = WeShopLogisticView.getTabContainer(view);
		ListView list = (ListView) view.getChildAt(2);
		// The first tab's four entries arrive from the server asynchronously; a check made before
		// the count reaches 4 would read an empty list.
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("Package 1\nPackage 2\nPackage 3\n", texts(tabs));
		assertTrue(tabs.getChildAt(0).isSelected());
		// Newest first; a day's first entry carries its date, also for days a week apart.
		assertEquals("05-10\n18:20\nDelivered, signed by the receiver\n08:05\nOut for delivery\n"
				+ "05-03\n21:40\nLeft the Hangzhou depot\n09:15\nPicked up by the courier\n", rows(list.getAdapter(), list));
		assertTrue(texts(WeShopLogisticView.getMarkText(view)).startsWith("In transit for "));

		// Switching tabs replaces the list with the second package's two entries and moves the
		// selected state to that tab alone.
		tabs.getChildAt(1).performClick();
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
		assertEquals("05-05\n07:30\nArrived at the Shanghai hub\n05-04\n10:00\nPicked up by the courier\n",
				rows(list.getAdapter(), list));

		tabs.getChildAt(2).performClick();
		// The third package has no report yet, and the server's failure reaches the user as an
		// alert with its message.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("The carrier has not reported this package yet",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// After the failure the list keeps the second package's two entries and is not emptied.
		assertEquals(2, list.getAdapter().getCount());

		// Reported later: an entry of this month on today's weekday, but not today, keeps its date.
		Calendar day = Calendar.getInstance();
		// Moves a week back when today is past the 7th and a week forward otherwise, so the day
		// stays in this month on today's weekday but is not today; the 3rd becomes the 10th and
		// the 20th becomes the 13th.
		day.add(Calendar.DATE, day.get(Calendar.DATE) > 7 ? -7 : 7);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String sameWeekday = format.format(day.getTime());
		// The next day is then at most today minus 6 or at most the 15th, so it also stays in this
		// month; the 13th becomes the 14th.
		day.add(Calendar.DATE, 1);
		String dayAfter = format.format(day.getTime());
		// Appends both entries to package ZT3003 in the stub server's data, so the third tab's
		// next request gets them instead of a failure.
		for (StubServer.Area area : server.areas) {
			if (area instanceof LogisticsArea) {
				((LogisticsArea) area).data.getJSONObject("Packages").getJSONObject("ZT3003").getJSONArray("Entries")
						.put(new JSONObject().put("Time", sameWeekday + " 09:00:00").put("Message", "Picked up by the courier"))
						.put(new JSONObject().put("Time", dayAfter + " 08:00:00").put("Message", "Left the depot"));
			}
		}
		// Tapping the third tab again makes a new request for that package.
		touch(page, tabs.getChildAt(2));
		waitFor(() -> rows(list.getAdapter(), list).contains("Left the depot"));
		// substring(5) drops the year and its dash and leaves the MM-dd the rows show; the later
		// day comes first, and each day's single entry carries its date.
		assertEquals(dayAfter.substring(5) + "\n08:00\nLeft the depot\n" + sameWeekday.substring(5) + "\n09:00\nPicked up by the courier\n",
				rows(list.getAdapter(), list));
	}

	@Test
	public void cityPickerAlertsACityWithoutDistrictsAndReturnsTheChosenPathThroughEachLevel() throws Exception {
		BaseActivity provinces = open("Choose a region");
		// The list is the first child of the page's first content view; it is filled only once the
		// region data arrives, which is why the test waits for an adapter.
		ListView list = (ListView) ((ViewGroup) provinces.contentLayout.getChildAt(0)).getChildAt(0);
		waitFor(() -> list.getAdapter() != null);
		assertEquals("Zhejiang\nJiangsu\n", texts(list));
		touch(provinces, row(list, "Zhejiang"));
		BaseActivity cities = next(provinces);
		ListView cityList = (ListView) ((ViewGroup) cities.contentLayout.getChildAt(0)).getChildAt(0);
		// The city level repeats the chosen province as its first row, above the cities.
		assertEquals("Zhejiang\nHangzhou\nNingbo\nZhoushan\n", texts(cityList));
		// A city without districts: an alert says so, and its OK leaves the picker at this level.
		touch(cities, row(cityList, "Zhoushan"));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No shops were found for this city.", shadowOf(alert).getMessage().toString());
		// The alert's neutral button closes it; the cities page must neither finish nor start a
		// district page.
		touch(alert, alert.getButton(AlertDialog.BUTTON_NEUTRAL));
		assertFalse(alert.isShowing() || cities.isFinishing());
		assertNull(shadowOf(cities).peekNextStartedActivityForResult());

		touch(cities, row(cityList, "Hangzhou"));
		BaseActivity districts = next(cities);
		ListView districtList = (ListView) ((ViewGroup) districts.contentLayout.getChildAt(0)).getChildAt(0);
		// The district level lists the province and the city as its first two rows.
		assertEquals("Zhejiang\nHangzhou\nXihu\nBinjiang\n", texts(districtList));

		// The city row goes back one level, to the cities.
		touch(districts, row(districtList, "Hangzhou"));
		assertTrue(districts.isFinishing());
		// The result the districts page set is passed to the cities page with no data, and the
		// cities page stays open.
		shadowOf(cities).receiveResult(districts.getIntent(), shadowOf(districts).getResultCode(), null);
		assertFalse(cities.isFinishing());

		touch(cities, row(cityList, "Hangzhou"));
		districts = next(cities);
		districtList = (ListView) ((ViewGroup) districts.contentLayout.getChildAt(0)).getChildAt(0);
		touch(districts, row(districtList, "Binjiang"));
		// Choosing a district finishes the page with result code 10000 and the chosen path in its
		// result intent.
		assertEquals(10000, shadowOf(districts).getResultCode());
		// The path passes up through each level to the picker's caller.
		shadowOf(cities).receiveResult(districts.getIntent(), 10000, shadowOf(districts).getResultIntent());
		// Given 10000 and the path, the cities page finishes in turn with its own result intent,
		// and the provinces page does the same.
		assertTrue(cities.isFinishing());
		shadowOf(provinces).receiveResult(cities.getIntent(), 10000, shadowOf(cities).getResultIntent());
		assertTrue(provinces.isFinishing());
		assertEquals(10000, shadowOf(provinces).getResultCode());
		// The path arrives as the parcelable list under "preCity", in the order province, city,
		// district.
		ArrayList<CityItem> path = shadowOf(provinces).getResultIntent().getParcelableArrayListExtra("preCity");
		assertEquals("Zhejiang Hangzhou Binjiang", path.get(0).name + " " + path.get(1).name + " " + path.get(2).name);
	}

	/** Takes a picture with the camera the page opens. */
	private static void takePicture(BaseActivity page, WeShopEvaluationView view) throws Exception {
		// Child 0 of the review view opens the camera, and the test plays the camera by writing a
		// 120 by 90 red JPEG to the file that the intent's output URI names.
		view.getChildAt(0).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Bitmap picture = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
			picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// RESULT_OK comes with no data intent, so the page has to find the picture at the output
		// path it chose.
		shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
	}

	@Test
	public void picturesUploadWithProgressAndAFailedUploadIsMarked() throws Exception {
		BaseActivity page = open("Write a review");
		// The loop keeps the last LogisticsArea in server.areas; stored is an effectively final
		// copy that the lambdas below can read.
		LogisticsArea area = null;
		for (StubServer.Area a : server.areas) {
			area = a instanceof LogisticsArea ? (LogisticsArea) a : area;
		}
		LogisticsArea stored = area;
		WeShopEvaluationView view = (WeShopEvaluationView) page.contentLayout.getChildAt(0);
		GridView grid = (GridView) view.getChildAt(1);
		PicAdapter pictures = WeShopEvaluationView.getPicAdapter(view);
		List<Integer> progress = new ArrayList<>();
		// On every data change this records the last picture's progress, so the test can later see
		// whether any step between 0 and 100 was reported.
		pictures.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				progress.add(pictures.itemAt(pictures.getCount() - 1).progress);
			}
		});
		takePicture(page, view);
		// Each upload must reach 100 before the next picture is taken, so the second picture lands
		// at index 1.
		waitFor(() -> pictures.itemAt(0).progress == 100);
		takePicture(page, view);
		waitFor(() -> pictures.itemAt(1).progress == 100);
		assertEquals("Uploaded\nUploaded\n", rows(pictures, grid));
		assertEquals(2, stored.pictures.size());
		assertTrue(stored.pictures.get(2).length > 0);
		// At least one recorded value lies strictly between 0 and 100, so progress was reported
		// during an upload and not only at its ends.
		assertTrue(progress.stream().anyMatch(p -> p > 0 && p < 100));

		// The server no longer knows the login: the upload fails and is marked; a tap retries it.
		JSONObject user = (JSONObject) server.users.remove("demo-login");
		takePicture(page, view);
		waitFor(() -> pictures.itemAt(2).error == 1);
		assertEquals("Upload failed, tap to retry\n", texts(pictures.getView(2, null, grid)));
		server.users.put("demo-login", user);
		// Clicking item 2 retries its upload; with the login restored, the server stores a third
		// picture and its progress reaches 100.
		grid.performItemClick(null, 2, 2);
		waitFor(() -> stored.pictures.size() == 3 && pictures.itemAt(2).progress == 100);
		assertEquals("Uploaded\n", texts(pictures.getView(2, null, grid)));
	}
}
