/*
 * Lays out SourceItem pictures as a vertical stack of horizontal rows, three per row and at most
 * nine. Each picture is an 80 dp square loaded through the activity's image loader. Each picture
 * also gets a click listener chosen by its index, and all listeners share one Intent aimed at
 * ImageViewDialogActivity.
 */
package cn.ralrotra.client2543412.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.ImageViewDialogActivity;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.LayoutImageClickListener;
import unnamed.LayoutImageEighthClickListener;
import unnamed.LayoutImageFifthClickListener;
import unnamed.LayoutImageFirstClickListener;
import unnamed.LayoutImageFourthClickListener;
import unnamed.LayoutImageLastClickListener;
import unnamed.LayoutImageSecondClickListener;
import unnamed.LayoutImageSeventhClickListener;
import unnamed.LayoutImageSixthClickListener;
import unnamed.LayoutImageThirdClickListener;
import unnamed.SourceItem;

/**
 * Up to nine pictures (SourceItem) in rows of three; a tap opens the picture in the image popup.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Every element of pictures must be a SourceItem, because each one is cast to read its id.
	 */
	public void setImageResource(BaseActivity activity, ArrayList pictures) {
		// Cleared first, so a second call replaces the rows instead of adding to them.
		removeAllViews();
		// One pixel size serves as the view's width and height and as the size passed to
		// resolveUrl and the loader.
		int size = DensityUtil.dip2px(activity, 80);
		Intent intent = new Intent(activity, ImageViewDialogActivity.class);
		LinearLayout row = null;
		// With five pictures, indexes 0 to 2 fill the first row and 3 to 4 the second. With twelve
		// pictures, only the first nine are shown.
		for (int i = 0; i < pictures.size() && i < 9; i++) {
			// i starts at 0, so a row exists before the first image is added and row is never null
			// below.
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				addView(row);
			}
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			row.addView(image, new LinearLayout.LayoutParams(size, size));
			activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, ((SourceItem) pictures.get(i)).id, size, size),
					image, activity.defaultImage, size, size, null, 0);
			image.setOnClickListener(listener(i, pictures, intent, activity));
		}
	}

	/**
	 * Index 0 gets a different listener when there is exactly one picture. setImageResource passes
	 * only indexes 0 to 8, so the default branch serves index 8.
	 */
	private View.OnClickListener listener(int i, ArrayList pictures, Intent intent, BaseActivity activity) {
		switch (i) {
		case 0:
			return pictures.size() == 1 ? new LayoutImageClickListener(this, intent, pictures, activity)
					: new LayoutImageFirstClickListener(this, intent, pictures, activity);
		case 1:
			return new LayoutImageSecondClickListener(this, intent, pictures, activity);
		case 2:
			return new LayoutImageThirdClickListener(this, intent, pictures, activity);
		case 3:
			return new LayoutImageFourthClickListener(this, intent, pictures, activity);
		case 4:
			return new LayoutImageFifthClickListener(this, intent, pictures, activity);
		case 5:
			return new LayoutImageSixthClickListener(this, intent, pictures, activity);
		case 6:
			return new LayoutImageSeventhClickListener(this, intent, pictures, activity);
		case 7:
			return new LayoutImageLastClickListener(this, intent, pictures, activity);
		default:
			return new LayoutImageEighthClickListener(this, intent, pictures, activity);
		}
	}
}
