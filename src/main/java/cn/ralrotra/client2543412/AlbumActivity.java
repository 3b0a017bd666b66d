/*
 * Hosts a full-screen image album inside BaseActivity's contentLayout. onCreate sizes images to
 * the screen, swaps in an AlbumLayout and sends touches to an ActivityTouchListener. The gallery,
 * title view, adapter, image names and touch start point are private fields reached only through
 * static get/set pairs, each taking the activity as its first argument. If any step of onCreate
 * throws, the activity finishes instead of staying half built.
 */
package cn.ralrotra.client2543412;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.ActivityTouchListener;
import unnamed.AlbumLayout;
import unnamed.AlbumPagerAdapter;

public class AlbumActivity extends BaseActivity {
    private String[] imageNames; 
    private Gallery gallery;
    private TextView titleView;
    private AlbumPagerAdapter adapter;    
    /**
     * These hold the start of the current touch and are written and read only through the static
     * accessors below.
     */
    private float touchStartX,touchStartY;
    public int imageWidth, imageHeight;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	try {
    		super.onCreate(savedInstanceState);
    		// The width comes from BaseActivity's screenWidth, and the height comes straight from
    		// the display metrics.
    		imageWidth = screenWidth;
    		imageHeight = getResources().getDisplayMetrics().heightPixels;
    		// Whatever BaseActivity placed in contentLayout is cleared first, so the album is its
    		// only child.
    		contentLayout.removeAllViews();
    		contentLayout.addView(new AlbumLayout(this,this));
    		contentLayout.setTouchEventListener(new ActivityTouchListener(this));
		} catch (Exception e) {
			this.finish();
		}
	}

    public static float getTouchStartX(AlbumActivity activity) {
    	return activity.touchStartX;
    }

    /**
     * Each setter here returns its argument, so a caller can store and use the value in one
     * expression.
     */
    public static float setTouchStartX(AlbumActivity activity, float touchStartX) {
    	activity.touchStartX = touchStartX;
    	return touchStartX;
    }

    public static AlbumPagerAdapter setAdapter(AlbumActivity activity, AlbumPagerAdapter adapter) {
    	activity.adapter = adapter;
    	return adapter;
    }

    public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
    	activity.gallery = gallery;
    	return gallery;
    }

    public static TextView setTitleView(AlbumActivity activity, TextView titleView) {
    	activity.titleView = titleView;
    	return titleView;
    }

    public static String[] setImageNames(AlbumActivity activity, String[] imageNames) {
    	activity.imageNames = imageNames;
    	return imageNames;
    }

    public static float getTouchStartY(AlbumActivity activity) {
    	return activity.touchStartY;
    }

    public static float setTouchStartY(AlbumActivity activity, float touchStartY) {
    	activity.touchStartY = touchStartY;
    	return touchStartY;
    }

    public static String[] getImageNames(AlbumActivity activity) {
    	return activity.imageNames;
    }

    public static TextView getTitleView(AlbumActivity activity) {
    	return activity.titleView;
    }

    public static Gallery getGallery(AlbumActivity activity) {
    	return activity.gallery;
    }

    public static AlbumPagerAdapter getAdapter(AlbumActivity activity) {
    	return activity.adapter;
    }
}
