/*
 * Shows the map place passed as the mapitem extra: onCreate keeps it, works out the picture size
 * and adds MapCardHeaderView to the content. The static accessors let other code store the views
 * it builds and read back the card, the sizes and those views. startLoading calls MapCardLoader's
 * run directly, so it starts on the calling thread. onCreate does not clear contentLayout, so
 * anything the base screen added stays in it.
 */
package cn.ralrotra.client2543412;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardHeaderView;
import unnamed.MapCardLoader;
import unnamed.MapLocation;

/**
 * The card of a place on a map (the "mapitem" extra): its picture, name, detail, address and
 * phone; a tap on the phone row opens the dialer.
 */
public class MapCardActivity extends BaseActivity {
	/** The picture's placeholder while it loads. */
	public Bitmap placeholderImage;
	private MapLocation card;
	private int imageWidth;
	private int imageHeight;
	private ImageView imageView;
	private TextView titleView;
	private TextView detailView;
	private TextView addressView;
	private TextView phoneView;
	private RelativeLayout dialButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		card = (MapLocation) getIntent().getSerializableExtra("mapitem");
		imageWidth = screenWidth;
		// A 4:3 picture that fills the width: a 1080 px screen gives 1080 by 810.
		imageHeight = screenWidth * 3 / 4;
		placeholderImage = defaultImage;
		contentLayout.addView(new MapCardHeaderView(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public static MapLocation getCard(MapCardActivity a) {
		return a.card;
	}

	public static int getImageWidth(MapCardActivity a) {
		return a.imageWidth;
	}

	public static int getImageHeight(MapCardActivity a) {
		return a.imageHeight;
	}

	public static void startLoading(MapCardActivity a) {
		new MapCardLoader(a).run();
	}

	/**
	 * Setters and getters for views built outside this class; each stays null until its setter is
	 * called.
	 */
	public static void setImageView(MapCardActivity a, ImageView v) {
		a.imageView = v;
	}

	public static ImageView getImageView(MapCardActivity a) {
		return a.imageView;
	}

	public static void setTitleView(MapCardActivity a, TextView v) {
		a.titleView = v;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.titleView;
	}

	public static void setDetailView(MapCardActivity a, TextView v) {
		a.detailView = v;
	}

	public static TextView getDetailView(MapCardActivity a) {
		return a.detailView;
	}

	public static void setAddressView(MapCardActivity a, TextView v) {
		a.addressView = v;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setPhoneView(MapCardActivity a, TextView v) {
		a.phoneView = v;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setDialButton(MapCardActivity a, RelativeLayout v) {
		a.dialButton = v;
	}

	public static RelativeLayout getDialButton(MapCardActivity a) {
		return a.dialButton;
	}
}
