package cn.ralrotra.client2543412;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import org.json.JSONArray;

import cn.ralrotra.client2543412.component.MenuPanel;
import unnamed.ActionItem;
import unnamed.FinishImageViewerClickListener;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerActionClickListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTask;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebViewClient;

/**
 * Shows the picture named by the SourceID extra at full size in a web view, which zooms and pans
 * it. The menu offers the main screen (action type 100) and loading the picture again (105).
 */
public class ImageViewerActivity extends Activity {
	public MenuPanel menuPanel;
	public WebView webView;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		webView = (WebView) findViewById(R.id.viewer_web);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ImageViewerWebViewClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		findViewById(R.id.viewer_bar).setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.viewer_menu).setOnClickListener(new ImageViewerActionClickListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new FinishImageViewerClickListener(this));
		menuPanel = (MenuPanel) findViewById(R.id.menu_panel);
		try {
			menuPanel.setAdapter(new ImageListAdapter(this, this, ActionItem.list(new JSONArray("[{\"ActionType\":100},{\"ActionType\":105}]"))));
		} catch (Exception e) {
			// the menu is a constant and always parses
		}
		new ImageViewerTask(this, sourceId).execute();
	}

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}
}
