/*
 * Shows one image in a dialog-style screen sized to four fifths of the display. onCreate reads a
 * SourceID from the intent, gets a URL for that size from ApiClient.resolveUrl, and has an
 * ImageAsyncLoader load the image into the view with a scaled placeholder. The close button gets
 * an OpenImageViewerClickListener. Analytics sessions follow resume and pause, chosen by the
 * dataService resource, and any touch that reaches the activity finishes it.
 */
package cn.ralrotra.client2543412;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.OpenImageViewerClickListener;
import unnamed.DensityUtil;
import unnamed.ImageAsyncLoader;

public class ImageViewDialogActivity extends Activity {
	private ImageAsyncLoader imageLoader;
	private Bitmap placeholderBitmap;
	private ImageView imageView;
	private ImageButton closeButton;
	private int dialogWidth;
	private int dialogHeight;
	private String sourceId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
        if(this.getString(R.string.dataService).equals("2")) {
        	ApiClient.init(this);
        }
		setContentView(R.layout.image_view_dialog);
		imageLoader = new ImageAsyncLoader(this);
		placeholderBitmap = DensityUtil.scaleBitmap(DensityUtil.drawableToBitmap(this.getResources().getDrawable(R.drawable.image_placeholder)));
		sourceId = this.getIntent().getStringExtra("SourceID");
		imageView = (ImageView)findViewById(R.id.imageView_image);
		closeButton = (ImageButton)findViewById(R.id.imageButton_Close);
		// The multiplication happens before the integer division; for example, a 1080-pixel width
		// gives 1080*4/5 = 864 rather than 0.
		dialogWidth = this.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		dialogHeight = this.getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
		// The same width and height are passed both when resolving the URL and to the loader.
		imageLoader.display(this, ApiClient.resolveUrl(this, sourceId, dialogWidth, dialogHeight), imageView, placeholderBitmap, dialogWidth, dialogHeight,null,0);
		closeButton.setOnClickListener(new OpenImageViewerClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.getString(R.string.dataService).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if(this.getString(R.string.dataService).equals("2")) {
			ApiClient.startSession(this);
		}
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
	public boolean onTouchEvent(MotionEvent event) {
		// This runs only for touches that no view consumed, and any such touch closes the screen.
		this.finish();
		return super.onTouchEvent(event);
	}
		
	public static String getSourceId(ImageViewDialogActivity activity) {
    	return activity.sourceId;
    }
}
