package cn.ralrotra.client2543412;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.ApiClient;
import unnamed.FadeOutTask;
import unnamed.GapHost;
import unnamed.SplashConfig;

/**
 * A web app page (PhoneGap style): the "url" extra in a web view with the app's plugin, behind a
 * splash (the "splashConfig" extra). GapHost runs the steps on a background thread; the tasks
 * reach the private state through the static accessors.
 */
public class PhoneGap extends Activity {
	public Handler handler = new Handler();
	public SplashConfig splashConfig;
	private LinearLayout root;
	private GapWebView appView;
	private LinearLayout splashLayout;
	private ImageView splashImage;
	private boolean imageShown;
	private Runnable hideSplashTask = new FadeOutTask(this);
	/** Counted down when the splash goes, and when its picture's load ends. */
	private static CountDownLatch splashLatch;
	private static CountDownLatch imageLatch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		splashConfig = (SplashConfig) getIntent().getSerializableExtra("splashConfig");
		// A picture of the server is named by its path.
		splashConfig.imageUrl = ApiClient.resolveUrl(this, splashConfig.imageUrl, 0, 0);
		root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		splashLatch = new CountDownLatch(1);
		imageLatch = new CountDownLatch(1);
		new Thread(new GapHost(this)).start();
	}

	public static Runnable getHideSplashTask(PhoneGap pg) {
		return pg.hideSplashTask;
	}

	public static CountDownLatch getSplashLatch() {
		return splashLatch;
	}

	public static CountDownLatch getImageLatch() {
		return imageLatch;
	}

	public static boolean setImageShown(PhoneGap pg, boolean shown) {
		pg.imageShown = shown;
		return shown;
	}

	public static void openStartUrl(PhoneGap pg, String url) {
		pg.appView.loadUrl(url);
	}

	/** Puts the app view under the splash in the root layout. */
	public static void initAppView(PhoneGap pg) {
		pg.appView = new GapWebView(pg);
		pg.root.addView(pg.appView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static GapWebView getAppView(PhoneGap pg) {
		return pg.appView;
	}

	public static ViewGroup getRootLayout(PhoneGap pg) {
		return pg.root;
	}

	public static LinearLayout setSplashLayout(PhoneGap pg, LinearLayout layout) {
		pg.splashLayout = layout;
		return layout;
	}

	public static LinearLayout getSplashLayout(PhoneGap pg) {
		return pg.splashLayout;
	}

	public static ImageView setSplashImage(PhoneGap pg, ImageView image) {
		pg.splashImage = image;
		return image;
	}

	public static ImageView getSplashImage(PhoneGap pg) {
		return pg.splashImage;
	}
}
