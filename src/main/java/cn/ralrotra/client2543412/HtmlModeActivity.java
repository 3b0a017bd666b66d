/*
 * Hosts a web page screen described by a WebModeInfo passed in the launching intent, along with an
 * optional AdvInfo. onCreate applies the title, fullscreen and orientation settings from the
 * WebModeInfo, inflates the browser layout and hands the rest of the loading to an
 * HtmlLoadRunnable on a new thread. Most UI and touch state sits in private fields reached through
 * static get/set pairs that take the activity as their first argument. Back steps through WebView
 * history, and onActivityResult completes file picks and acts on result codes from a child screen.
 */
package cn.ralrotra.client2543412;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.ApiClient;
import unnamed.HideViewRunnable2;
import unnamed.HtmlLoadRunnable;
import unnamed.WebModeInfo;
import unnamed.AdvInfo;
import unnamed.PrefsEditor;

public class HtmlModeActivity extends Activity {
    public WebModeInfo webModeInfo;
	public AdvInfo advInfo;
    public String htmlContent;
    public WebView webView;        
    public String pageTitle = "";
    public String currentUrl;    
    public Handler handler = new Handler();
    public Stack<String> history = new Stack<String>();
    
    private PrefsEditor loader;
    /**
     * This is the Y position where the current touch began. Together with touching and dragged it
     * tracks a drag, and all three are accessed only through the static methods.
     */
    private int touchAnchorY;
    private boolean touching = false;
    private boolean dragged = false;
    private boolean exitRequested = false;
    /**
     * This is the display height minus 70 pixels, fixed once in onCreate.
     */
    private int webViewHeight;
    private LinearLayout topBar,bottomBar;
    private ImageView navBack,navForward,navRefresh,navHome,navClose,navMore;
	/**
	 * This holds the pending file-chooser callback. onActivityResult delivers the picked Uri, or
	 * null, to it and then clears it, so it answers at most once.
	 */
	private ValueCallback filePathCallback;
	private Stack<String> urls = new Stack();
	private List<String> subUrls = new ArrayList();
	private StringBuilder currentTag = new StringBuilder();
	
	/**
	 * Created together with the activity and handed out by getTimeoutTask.
	 */
	private Runnable timeoutTask = new HideViewRunnable2(this);
	/**
	 * The latch is static with a count of one. The first countDown opens it, and it stays open for
	 * the rest of the process for every instance of this activity.
	 */
	private static CountDownLatch readyLatch = new CountDownLatch(1);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.addActivity(this);
        
        if(this.getString(R.string.dataService).equals("2")) {
        	ApiClient.init(this);
        }
        
	    Intent intent = getIntent();
	    
        // WebModeInfo must be present, because its fields are read immediately below.
        webModeInfo = (WebModeInfo) intent.getSerializableExtra("WebModeInfo");
	    advInfo = (AdvInfo) intent.getSerializableExtra("advInfo");
	    
	    DisplayMetrics dm = getResources().getDisplayMetrics();
	    
	    // The 70 pixels come off the raw display height; for example, a 1920-pixel display leaves
	    // 1850.
	    webViewHeight = dm.heightPixels - 70;
	    // requestWindowFeature only works before setContentView, which is why the window set-up
	    // comes first.
	    if (webModeInfo.noTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // LAYOUT_NO_LIMITS lets the window extend beyond the screen's decorations.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }  else {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            setTitle(R.string.loading);
        }
	    
        // landscape wins when both orientation flags are set. With neither flag set, orientation
        // is left to the system.
        if (webModeInfo.landscape) {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (webModeInfo.portrait) {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        

        setContentView(R.layout.browser);

        bottomBar = (LinearLayout)findViewById(R.id.bottombar);
        
        // Loading runs on a separate thread, so onCreate returns before the page content is ready.
        new Thread(new HtmlLoadRunnable(this)).start();
	}

    @Override
    protected void onPause() {
    	super.onPause();
		if (this.getString(R.string.dataService).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if(this.getString(R.string.dataService).equals("2")) {
			ApiClient.stopSession(this);
		}
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
             } else if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
             
          }
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		// An exception in either the analytics step or the title step is swallowed, so onResume
		// always completes.
		try {
			if (this.getString(R.string.dataService).equals("1")) {
				NdAnalytics.onStartSession(this);
			} else if(this.getString(R.string.dataService).equals("2")) {
				ApiClient.startSession(this);
			}
	        if (!webModeInfo.noTitle) {
	        	// The title is set on the parent activity as the app name and the page title
	        	// joined by a dash, parsed as HTML. For example, an app name "A" and a page title
	        	// "B" give "A-B".
	        	this.getParent().setTitle(Html.fromHtml(this.getString(R.string.appname) + "-" + pageTitle));
	        } else {
	            requestWindowFeature(Window.FEATURE_NO_TITLE);
	            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        }
        } catch(Exception e) {}
	}
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean result = false;
		// Back walks the web history first. With no history left, it exits the whole app through
		// MyApplication.instance, not just this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			if (webView.canGoBack()) {
				webView.goBack();
				result = true;
			} else {
				MyApplication.instance.exitApp();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override   
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    	super.onActivityResult(requestCode, resultCode, intent);
    	// Request code 1 is the file chooser. Request code 60234 is a child screen whose result
    	// code selects the action below.
    	switch (requestCode){
	    	case 1:
				if (null != filePathCallback) {
					// A cancelled pick, or a result with no intent, delivers null to the callback.
					Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
		            filePathCallback.onReceiveValue(result);
		            filePathCallback = null;
		        }
	    		break;
    		case 60234:			
				// The result codes map as follows: 1 closes this screen, 2 reloads the page, 6
				// closes it and passes result 2 up, 7 brings main to the front, and 8 restarts
				// main with RELOAD set. Any other code does nothing.
				switch(resultCode) {
					case 1:
						finish();
						break;
					case 2:
						webView.reload();
						break;
					case 6:
						this.setResult(2);
						finish();
						break;
					case 7:
						Intent startHome = new Intent(this, main.class);
						// CLEAR_TOP combined with SINGLE_TOP hands the intent to an existing main
						// instance instead of recreating it.
						startHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startHome.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(startHome);
						break;
					case 8:
						Intent startReload = new Intent(this, main.class);
						// Without SINGLE_TOP, an existing main is finished and recreated, so it
						// starts fresh with the RELOAD extra.
						startReload.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startReload.putExtra("RELOAD", true);
						startActivity(startReload);
						break;
				}
				break;
    	}
	}

	/**
	 * Like the other setters below, this returns its argument, so the store and its use can share
	 * one expression.
	 */
	public static int setTouchAnchorY(HtmlModeActivity activity, int touchAnchorY) {
		activity.touchAnchorY = touchAnchorY;
		return touchAnchorY;
	}

	public static ValueCallback setFilePathCallback(HtmlModeActivity activity, ValueCallback filePathCallback) {
		activity.filePathCallback = filePathCallback;
		return filePathCallback;
	}

	public static ImageView setNavBack(HtmlModeActivity activity, ImageView navBack) {
		activity.navBack = navBack;
		return navBack;
	}

	public static LinearLayout setTopBar(HtmlModeActivity activity, LinearLayout topBar) {
		activity.topBar = topBar;
		return topBar;
	}

	public static PrefsEditor setLoader(HtmlModeActivity activity, PrefsEditor loader) {
		activity.loader = loader;
		return loader;
	}

	public static Runnable getTimeoutTask(HtmlModeActivity activity) {
		return activity.timeoutTask;
	}

	/**
	 * This needs no activity argument because the latch is static.
	 */
	public static CountDownLatch getReadyLatch() {
		return readyLatch;
	}

	public static boolean setTouching(HtmlModeActivity activity, boolean touching) {
		activity.touching = touching;
		return touching;
	}

	public static ImageView setNavForward(HtmlModeActivity activity, ImageView navForward) {
		activity.navForward = navForward;
		return navForward;
	}

	public static LinearLayout getBottomBar(HtmlModeActivity activity) {
		return activity.bottomBar;
	}

	public static boolean setDragged(HtmlModeActivity activity, boolean dragged) {
		activity.dragged = dragged;
		return dragged;
	}

	public static ImageView setNavMore(HtmlModeActivity activity, ImageView navMore) {
		activity.navMore = navMore;
		return navMore;
	}

	public static PrefsEditor getLoader(HtmlModeActivity activity) {
		return activity.loader;
	}

	// The flag is always set to true, whatever is passed in
	public static boolean setExitRequested(HtmlModeActivity activity, boolean flag) {
		activity.exitRequested = true;
		return true;
	}

	public static ImageView setNavRefresh(HtmlModeActivity activity, ImageView navRefresh) {
		activity.navRefresh = navRefresh;
		return navRefresh;
	}

	/**
	 * No code path sets the field back to false, so once setExitRequested has run this stays true
	 * for the life of the activity.
	 */
	public static boolean isExitRequested(HtmlModeActivity activity) {
		return activity.exitRequested;
	}

	public static ImageView getNavClose(HtmlModeActivity activity) {
		return activity.navClose;
	}

	public static ImageView setNavHome(HtmlModeActivity activity, ImageView navHome) {
		activity.navHome = navHome;
		return navHome;
	}

	public static ImageView getNavBack(HtmlModeActivity activity) {
		return activity.navBack;
	}

	public static ImageView setNavClose(HtmlModeActivity activity, ImageView navClose) {
		activity.navClose = navClose;
		return navClose;
	}

	public static ImageView getNavForward(HtmlModeActivity activity) {
		return activity.navForward;
	}

	public static ImageView getNavRefresh(HtmlModeActivity activity) {
		return activity.navRefresh;
	}

	public static ImageView getNavHome(HtmlModeActivity activity) {
		return activity.navHome;
	}

	public static int getTouchAnchorY(HtmlModeActivity activity) {
		return activity.touchAnchorY;
	}

	public static ImageView getNavMore(HtmlModeActivity activity) {
		return activity.navMore;
	}

	public static boolean isTouching(HtmlModeActivity activity) {
		return activity.touching;
	}

	/**
	 * There is no setter for this value; it is written only in onCreate.
	 */
	public static int getWebViewHeight(HtmlModeActivity activity) {
		return activity.webViewHeight;
	}

	public static boolean isDragged(HtmlModeActivity activity) {
		return activity.dragged;
	}

	public static LinearLayout getTopBar(HtmlModeActivity activity) {
		return activity.topBar;
	}

	public static ValueCallback getFilePathCallback(HtmlModeActivity activity) {
		return activity.filePathCallback;
	}
}
