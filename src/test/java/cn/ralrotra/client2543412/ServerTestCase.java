package cn.ralrotra.client2543412;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;
import unnamed.AppConfig;

/** Runs the stub server for each test and starts each test logged out. */
public abstract class ServerTestCase {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = new StubServer().start();
		RuntimeEnvironment.getApplication().getSharedPreferences("cn.ralrotra.client2543412_preferences", 0).edit().clear().commit();
		main.loggedIn = false;
		AppConfig.loginStr = "";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper while background threads work, until the condition holds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
		}
		throw new AssertionError("timed out");
	}

	/** Taps the home screen's group with the title, scrolled into view. */
	public static void tapGroup(main home, String title) {
		ListView groups = (ListView) home.findViewById(R.id.group_list);
		for (int i = 0; i < groups.getCount(); i++) {
			if (groups.getItemAtPosition(i).toString().equals(title)) {
				groups.setSelection(i);
				shadowOf(Looper.getMainLooper()).idle();
				touch(home, groups.getChildAt(i - groups.getFirstVisiblePosition()));
			}
		}
	}

	/** A finger's tap at the middle of the view's shown part, through the window (an activity's or a dialog's) laid out at its own size. */
	public static void touch(Window.Callback activity, View view) {
		shadowOf(Looper.getMainLooper()).idle();
		Rect shown = new Rect();
		view.getGlobalVisibleRect(shown);
		float x = shown.exactCenterX(), y = shown.exactCenterY();
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// A list row takes the click once its pressed state has shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
	}

	/** A finger's drag through the activity's window from (x, y), by dy and then back by less. */
	public static void drag(Window.Callback activity, float x, float y, float dy, float back) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, x, y + dy + back, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y + dy + back, 0));
	}

	/** The row of a list that shows the text. */
	public static View row(ViewGroup list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text + "\n")) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(text + " not shown");
	}

	/** The texts of the visible text views under a view, one a line. */
	public static String texts(View view) {
		StringBuilder sb = new StringBuilder();
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return sb.toString();
	}
}
