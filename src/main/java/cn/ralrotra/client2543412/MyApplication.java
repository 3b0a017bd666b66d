package cn.ralrotra.client2543412;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.MyApplicationResetTask;

/**
 * The application: keeps the open screens so that exit can close them all, and the state that
 * screens share.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static Activity currentActivity;
	public static int buildCode;
	public static int badgeCount;
	public static int cartCount;
	public static boolean wsLoggedIn;
	/** The WeChat API, for the share screen's check that WeChat is installed. */
	public static com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
	/** The shop user, as the login check and the phone login give it. */
	public static boolean loginChecked;
	public static long userId;
	public static String userName;
	public static String userToken;
	public static unnamed.LoginResult.UserInfo userInfo;
	/** The sources of the shop user's order and coupon pages ("" until a phone login). */
	public static String orderSourceId = "";
	public static String couponSourceId = "";
	/** Whether the Baidu map key passed the SDK's check. */
	public boolean mapKeyValid = true;
	private boolean active;
	private ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
		new com.baidu.mapapi.BMapManager(this).init(getString(R.string.baidu_map_key), new unnamed.MyGeneralListener());
	}

	public static void setActive(MyApplication app, boolean value) {
		app.active = value;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
		active = true;
	}

	/**
	 * Closes every screen still open; the app then counts as no longer active.
	 */
	public void exitApp() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
		new Handler(getMainLooper()).post(new MyApplicationResetTask(this));
	}

	/**
	 * Forgets the login of this process.
	 */
	public void clearSession() {
		AppConfig.loginStr = "";
		main.loggedIn = false;
	}
}
