/*
 * Runs the home screen: onCreate builds the views and helpers, then starts StartupRunnable on a
 * new thread, and that worker reaches this class through the static handler, latch and prefs
 * getters. The login screen's result comes back to onActivityResult, where a success starts the
 * session and counts the latch down, so getLatch is what other code can wait on for that release.
 * loadHome fetches on the worker and posts ShowHomeRunnable, whose showHome fills both lists and
 * posts the fade on the main looper. A RELOAD intent reruns the same runnable, and the back key
 * sends exit through a confirmation activity.
 */
package cn.ralrotra.client2543412;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import cn.ralrotra.client2543412.component.AlertDialogActivity;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ContentAdapter;
import unnamed.DownloadStartListener;
import unnamed.FadeOutRunnable;
import unnamed.HomeData;
import unnamed.HttpClient;
import unnamed.IconLoadTask3;
import unnamed.ImageAsyncLoader;
import unnamed.ItemClickListener;
import unnamed.LoadingRunnable;
import unnamed.OpenItemRunnable;
import unnamed.PrefsEditor;
import unnamed.ServiceStarterRunnable;
import unnamed.ShowHomeRunnable;
import unnamed.ShowRegDialogRunnable;
import unnamed.StartupRunnable;

/**
 * The home screen. A worker thread logs in (StartupRunnable) and then loads the home content,
 * which shows the menu list and the group list.
 */
public class main extends Activity {
	/**
	 * Set true here only when the login screen returns RESULT_OK; it is static, so it outlives
	 * this activity instance.
	 */
	public static boolean loggedIn;
	public static String token = "";
	/**
	 * Bound to the main looper, so worker threads can post UI work such as ShowHomeRunnable or
	 * LoadingRunnable through it.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Static but recreated with a count of one in every onCreate, so getLatch returns the latch of
	 * the latest instance.
	 */
	private static CountDownLatch latch;
	/**
	 * Static, so each new instance replaces the helper built over the private preference file.
	 */
	private static PrefsEditor spUtil;

	public ImageAsyncLoader imageLoader;
	private HomeData state = new HomeData();
	private PrefsEditor prefs;
	/**
	 * The same instance is started from onCreate and again on each RELOAD intent.
	 */
	private StartupRunnable loadRunnable;
	/**
	 * showHome posts this at once, or after 3000 ms when a splash icon is loading.
	 */
	private FadeOutRunnable fadeRunnable;
	private ListView topList;
	private ListView groupList;
	private View loadingView;
	private ImageView splashIcon;
	private WebView homeWeb;
	private boolean iconsReady;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.main);
		topList = (ListView) findViewById(R.id.menu_list);
		groupList = (ListView) findViewById(R.id.group_list);
		groupList.setOnItemClickListener(new ItemClickListener(this));
		loadingView = findViewById(R.id.loading);
		splashIcon = (ImageView) findViewById(R.id.splash_icon);
		homeWeb = (WebView) findViewById(R.id.home_web);
		homeWeb.setWebViewClient(new WebViewClient());
		homeWeb.setDownloadListener(new DownloadStartListener(this));
		imageLoader = new ImageAsyncLoader(this);
		spUtil = new PrefsEditor(getSharedPreferences("cn.ralrotra.client2543412_preferences", MODE_PRIVATE));
		fadeRunnable = new FadeOutRunnable(this);
		// Made before the worker starts, so the worker can read this instance's latch through
		// getLatch.
		latch = new CountDownLatch(1);
		loadRunnable = new StartupRunnable(this);
		new Thread(loadRunnable).start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only an intent with RELOAD set to true restarts the load, and the loading view is shown
		// first through a posted LoadingRunnable.
		if (intent.getBooleanExtra("RELOAD", false)) {
			setLoading(this, true);
			new Thread(loadRunnable).start();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back does not finish the activity; returning true consumes the key, and the confirm
		// screen's result code 1 on request 60234 ends the app below.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, AlertDialogActivity.class);
			intent.putExtra("ResultMode", true);
			intent.putExtra("ResultCode", 1);
			intent.putExtra("Message", getString(R.string.exit_confirm));
			startActivityForResult(intent, 60234);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Request 1: the login or register screen. A login releases the start; without one the
	 * choice is offered again. Request 60234 with result 1 exits.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				loggedIn = true;
				// The session starts before the latch is released.
				initSession(this);
				latch.countDown();
			} else {
				// Any other result, cancel included, posts the register choice again on the main
				// thread, using the same load runnable.
				handler.post(new ShowRegDialogRunnable(loadRunnable));
			}
		} else if (requestCode == 60234 && resultCode == 1) {
			MyApplication.instance.exitApp();
		}
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static PrefsEditor getSpUtil() {
		return spUtil;
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are checked, matched by their full class name, so a
		// match past that count reads as not running.
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(100)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Starts what a logged-in session runs in the background: the push binding and its service.
	 */
	public static void initSession(Context context) {
		// Each call starts a new thread, so two calls start the starter twice.
		new Thread(new ServiceStarterRunnable(context)).start();
	}

	/**
	 * Loads the home content; runs on the worker thread and throws when the server fails.
	 */
	public static void loadHome(main activity) throws Exception {
		// The URL is the base URL, the fixed path /app/Home, the configured extension, then the
		// request parameters after '?'.
		String url = AppConfig.getBaseUrl(activity, "") + "/app/Home." + AppConfig.extension
				+ "?" + AppConfig.getParams(activity);
		HomeData data = new HomeData(HttpClient.request(activity, url, 0, false, true));
		// A failed status throws with the server's message before state is touched, so showHome
		// never sees a failed response.
		if (!data.status.success) {
			throw new Exception(data.status.message);
		}
		// Written on the worker thread; showHome reads it on the main thread after the post below.
		activity.state = data;
		handler.post(new ShowHomeRunnable(activity));
		Intent push = activity.getIntent();
		// The launching intent is checked; missing type or ID extras default to 0.
		if (push.hasExtra("ZhuiType")) {
			// The item of a push notification (AlarmOpenMainListener) opens over the home, once.
			handler.post(new OpenItemRunnable(activity, new ActionItem(new JSONObject()
					.put("Type", push.getIntExtra("ZhuiType", 0)).put("ZID", push.getIntExtra("ZhuiID", 0)))));
			push.removeExtra("ZhuiType");
		}
	}

	/**
	 * Fills the lists with the loaded content, shows the splash icon if there is one, and fades
	 * the loading view out.
	 */
	public static void showHome(main activity) {
		HomeData data = activity.state;
		// New adapters replace the old ones on every load.
		activity.topList.setAdapter(new ContentAdapter(activity, activity, data.menu));
		activity.groupList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, data.groups));
		if (data.config.webUrl.length() > 0) {
			// A home given as a web page shows over the lists; its downloads ask first.
			activity.homeWeb.setVisibility(View.VISIBLE);
			activity.homeWeb.loadUrl(unnamed.ApiClient.resolveUrl(activity, data.config.webUrl, 0, 0));
		}
		// With a splash icon, the fade waits 3000 ms so the icon stays visible; without one, the
		// fade runs at once.
		if (data.config.iconUrl.length() > 0) {
			new IconLoadTask3(activity, activity, activity.splashIcon, data.config.iconActions)
					.execute(new String[] { unnamed.ApiClient.resolveUrl(activity, data.config.iconUrl, 0, 0) });
			handler.postDelayed(activity.fadeRunnable, 3000);
		} else {
			handler.post(activity.fadeRunnable);
		}
	}

	public static void setLoading(main activity, boolean loading) {
		// Posted to the main looper, so callers on the worker thread can use it.
		handler.post(new LoadingRunnable(activity.loadingView, loading));
	}

	public static void setPrefs(main activity, PrefsEditor editor) {
		activity.prefs = editor;
	}

	public static PrefsEditor getPrefs(main activity) {
		return activity.prefs;
	}

	public static Runnable getLoadRunnable(main activity) {
		return activity.loadRunnable;
	}

	public static HomeData getState(main activity) {
		return activity.state;
	}

	public static AdapterView getTopList(main activity) {
		return activity.topList;
	}

	public static void setIconsReady(main activity, boolean ready) {
		activity.iconsReady = ready;
	}

	public static View getLoadingView(main activity) {
		return activity.loadingView;
	}

	public static Runnable getFadeRunnable(main activity) {
		return activity.fadeRunnable;
	}

	public static boolean showBadge(main activity) {
		return activity.state.showBadge;
	}
}
