/*
 * Tests the picture popup, the web-based image viewer, the swiping album and the media player
 * screen. Each screen is built from the intent a home group starts, or from one built the way the
 * product page builds it. The screens fetch files from the stub server at FILES. The tests follow
 * loads by waiting on bitmap widths, loaded URLs and the player's state. open returns the intent
 * rather than an activity, so a test can build the screen itself, and can build it twice from the
 * same intent.
 */
package cn.ralrotra.client2543412;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MediaTest extends ServerTestCase {
	/**
	 * Base of the file URLs the tests expect: the stub server on the loopback address at its port,
	 * with paths such as /img/pictures/garden.png appended.
	 */
	static final String FILES = "http://127.0.0.1:" + StubServer.PORT;

	/** From the home screen, taps the group of that title and returns the screen it starts. */
	static Intent open(String title) throws Exception {
		AppTest.storeLogin("demo-login");
		main home = AppTest.start();
		tapGroup(home, title);
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * Returns 0 while the view shows no bitmap, including when its drawable is null, so waiting
	 * for a width means waiting for the picture to be decoded and set.
	 */
	static int loadedWidth(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
	}

	/**
	 * Sends one event of the given action at x and a fixed y of 10, stamped with the current
	 * uptime.
	 */
	static void touch(View view, int action, float x) {
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10, 0));
	}

	@Test
	public void imagePopupLoadsThePictureOpensTheViewerAndClosesOnATouch() throws Exception {
		Intent intent = open("Photo of the day");
		ImageViewDialogActivity popup = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		// The popup's image must be loaded before its close button is used.
		waitFor(() -> loadedWidth((ImageView) popup.findViewById(R.id.imageView_image)) == 320);
		// The button with the close id opens the full viewer with the picture's path as SourceID,
		// and finishes the popup.
		popup.findViewById(R.id.imageButton_Close).performClick();
		Intent viewer = shadowOf(popup).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("/img/pictures/harbour.png", viewer.getStringExtra("SourceID"));
		assertTrue(popup.isFinishing());

		// A popup rebuilt from the same intent closes on a touch down anywhere on its window, here
		// at x 5.
		ImageViewDialogActivity again = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		touch(again.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, 5);
		assertTrue(again.isFinishing());
	}

	@Test
	public void imageViewerLoadsThePageAndItsMenuOpensMainOrReloads() throws Exception {
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open("Garden photo")).setup().get();
		WebView web = (WebView) viewer.findViewById(R.id.viewer_web);
		String url = FILES + "/img/pictures/garden.png";
		// The viewer loads the picture through a WebView, from FILES plus the path.
		waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()));

		View menuButton = viewer.findViewById(R.id.viewer_menu);
		menuButton.performClick();
		assertEquals(View.VISIBLE, viewer.menuPanel.getVisibility());
		// A touch on the web page hides an open menu, and the button then opens it again for the
		// next steps.
		touch(web, MotionEvent.ACTION_DOWN, 5);
		assertEquals(View.GONE, viewer.menuPanel.getVisibility());
		menuButton.performClick();

		// Row 0 of the menu panel is exit, which starts main with the clear-top and single-top
		// flags, so an existing main is brought forward and not stacked.
		View exit = viewer.menuPanel.getAdapter().getView(0, null, viewer.menuPanel);
		assertEquals(viewer.getString(R.string.menu_exit) + "\n", texts(exit));
		exit.performClick();
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

		// Loading a blank page first makes the reload visible; otherwise the last loaded URL would
		// already equal the picture's and the wait below would pass at once.
		web.loadUrl("about:blank");
		// Row 1 of the menu reloads the picture's page.
		viewer.menuPanel.getAdapter().getView(1, null, viewer.menuPanel).performClick();
		waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()));

		viewer.findViewById(R.id.viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void albumSwipesThroughEachPictureWithItsNumber() throws Exception {
		String[] pictures = { "/img/pictures/harbour.png", "/img/pictures/garden.png", "/img/pictures/sunset.png" };
		// as the product page's picture tap starts it
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("isExtends", true)
				.putExtra("piclist", pictures);
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		Gallery gallery = AlbumActivity.getGallery(album);
		TextView title = AlbumActivity.getTitleView(album);
		for (int i = 0; i < pictures.length; i++) {
			// (a fling's animation never ends under Robolectric's paused clock; the swipe lands here)
			gallery.setSelection(i);
			// Idling lets the selection update the title and start the picture load.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals((i + 1) + "/3", title.getText().toString());
			ImageView picture = (ImageView) gallery.getSelectedView().findViewById(R.id.image_view);
			waitFor(() -> loadedWidth(picture) == 320);
			// Each picture's tag is its full URL, with the album's own imageWidth and imageHeight
			// as the w and h query parameters.
			assertEquals(FILES + pictures[i] + "?w=" + album.imageWidth + "&h=" + album.imageHeight, picture.getTag());
		}
		// A list with an empty path: its page shows, with no picture.
		intent.putExtra("piclist", new String[] { "", pictures[0] });
		// Same intent, now with an empty path first; isExtends stays set.
		AlbumActivity withEmptyPath = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The first page's picture gets no tag, so no URL was built for the empty path.
		assertEquals(null, ((ImageView) AlbumActivity.getGallery(withEmptyPath).getSelectedView().findViewById(R.id.image_view)).getTag());
	}

	@Test
	public void mediaPlayerPlaysPausesSeeksShowsTheTimeAndCloses() throws Exception {
		Intent intent = open("Welcome message");
		// The player shadow learns that the welcome file lasts 2000 ms before the activity is
		// built, so the source is known when the activity opens it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FILES + "/media/welcome.wav"), new ShadowMediaPlayer.MediaInfo(2000, 0));
		MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		MediaPlayer player = MediaPlayerActivity.getMediaPlayer(activity);
		// Playback starts by itself once the file is prepared, with the controls shown and the
		// title reading "film".
		waitFor(() -> player.isPlaying());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.media_controls).getVisibility());
		assertEquals("film", ((TextView) activity.findViewById(R.id.media_title)).getText().toString());

		View play = activity.findViewById(R.id.media_play);
		// The play button toggles playback: one click pauses and the next resumes.
		play.performClick();
		assertFalse(player.isPlaying());
		play.performClick();
		assertTrue(player.isPlaying());

		SeekBar seek = (SeekBar) activity.findViewById(R.id.media_seek);
		// Calls the listener directly, as a user drag to 50 would; the time text then shows 0:01
		// of the 0:02 that 2000 ms makes, and the bar keeps progress 50.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		TextView time = (TextView) activity.findViewById(R.id.media_time);
		waitFor(() -> time.getText().toString().equals("0:01 / 0:02"));
		assertEquals(50, seek.getProgress());

		activity.findViewById(R.id.media_close).performClick();
		assertTrue(activity.isFinishing());
	}
}
