/*
 * Renders a ModulePage. render walks page.blocks in order and builds the matching container view
 * for each known kind, giving its inner gallery, grid or list an adapter over the block's items
 * and a BlockItemClickListener, then appends it. A block of an unknown kind adds nothing. Every
 * touch goes first to a ModuleTouchHandler made for each render, then to normal dispatch. The two
 * Boolean lists are index-parallel: render empties both, and isGalleryTouching reads them in
 * pairs.
 */
package cn.ralrotra.client2543412.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import unnamed.ApiClient;
import unnamed.BlockItemClickListener;
import unnamed.ContentItem;
import unnamed.FrameImageContainerView;
import unnamed.FrameImageRowView;
import unnamed.GalleryPageView;
import unnamed.GridContainerView;
import unnamed.ImageAsyncLoader;
import unnamed.ImageTextAdapter;
import unnamed.ImageTitleAdapter;
import unnamed.LayoutConfig;
import unnamed.ListContainerTwinView;
import unnamed.ListContainerView;
import unnamed.ModulePage;
import unnamed.ModuleTouchHandler;
import unnamed.RollerContainerView;
import unnamed.SizedInflatedView;

/**
 * Draws the blocks of a module page one under another. Each gallery block keeps a touch slot and
 * an at-start slot here, so that a swipe inside a gallery that is not at its first picture is
 * left to the gallery and does not turn the page.
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * Null until render runs. showImage and the static getters that read the activity need it set.
	 */
	private BaseActivity activity;
	private ModuleTouchHandler touchHandler;
	private ArrayList<Boolean> galleryTouchStates = new ArrayList<Boolean>();
	private ArrayList<Boolean> galleryAtStartStates = new ArrayList<Boolean>();

	public ModulePageLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void render(ModulePage page, BaseActivity act) {
		activity = act;
		// A new handler on each render, bound to the activity passed in.
		touchHandler = new ModuleTouchHandler(this, act);
		removeAllViews();
		// Both lists are cleared together, so they start each render at the same length.
		galleryTouchStates.clear();
		galleryAtStartStates.clear();
		for (LayoutConfig block : page.blocks) {
			// One listener per block, covering all of that block's items.
			BlockItemClickListener click = new BlockItemClickListener(act, block.items);
			if (block.kind.equals("gallery")) {
				GalleryPageView view = new GalleryPageView(this, act);
				view.gallery.setAdapter(new ImageTextAdapter(this, act, block.items, 2, block));
				view.gallery.setOnItemClickListener(click);
				addView(view);
			} else if (block.kind.equals("grid")) {
				GridContainerView view = new GridContainerView(this, act);
				// A columns value of 0 or below falls back to one column.
				view.grid.setNumColumns(block.columns > 0 ? block.columns : 1);
				view.grid.setAdapter(new ImageTextAdapter(this, act, block.items, block.displayMode, block));
				view.grid.setOnItemClickListener(click);
				addView(view);
			} else if (block.kind.equals("list")) {
				ListContainerView view = new ListContainerView(this, act);
				view.list.setAdapter(new ImageTitleAdapter(this, act, block.items, block));
				view.list.setOnItemClickListener(click);
				addView(view);
			} else if (block.kind.equals("twinlist")) {
				ListContainerTwinView view = new ListContainerTwinView(this, act);
				view.list.setAdapter(new ImageTextAdapter(this, act, block.items, 3, block));
				view.list.setOnItemClickListener(click);
				addView(view);
			} else if (block.kind.equals("roller")) {
				RollerContainerView view = new RollerContainerView(this, act);
				view.roller.setAdapter(new ImageTextAdapter(this, act, block.items, 1, block));
				view.roller.setOnItemClickListener(click);
				addView(view);
			} else if (block.kind.equals("image") && block.items.size() > 0) {
				FrameImageContainerView view = new FrameImageContainerView(this, act);
				showImage(view.frameImage, block.items.get(0), click);
				addView(view);
			} else if (block.kind.equals("imagerow")) {
				// Each item gets its own row view and a listener over a one-item copy. For i = 2,
				// subList(2, 3) holds only the third item, which the listener then sees at index
				// 0.
				for (int i = 0; i < block.items.size(); i++) {
					FrameImageRowView view = new FrameImageRowView(this, act);
					showImage(view.frameImage, block.items.get(i),
							new BlockItemClickListener(act, new ArrayList<ContentItem>(block.items.subList(i, i + 1))));
					addView(view);
				}
			} else if (block.kind.equals("layout")) {
				addView(new SizedInflatedView(this, act, block.layoutName));
			}
		}
	}

	/** A full-width picture, half as high as wide. */
	private void showImage(FrameImageView view, ContentItem item, BlockItemClickListener click) {
		// The width is the activity's screenWidth. At 720 px the view is 360 px high and the
		// picture is requested at 720 by 360. The view must already have layout params for the
		// height to be set.
		int width = getContentWidth(this);
		view.getLayoutParams().height = width / 2;
		view.setScaleType(FrameImageView.ScaleType.CENTER_CROP);
		activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, item.imageUrl, width, width / 2), view,
				activity.defaultImage, width, width / 2, null, 0);
		view.setOnClickListener(click);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Null before the first render, when touches only take normal dispatch.
		if (touchHandler != null) {
			touchHandler.onTouch(event);
		}
		return super.dispatchTouchEvent(event);
	}

	public static int getContentWidth(ModulePageLayout layout) {
		return layout.activity.screenWidth;
	}

	public static ImageAsyncLoader getImageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.activity.defaultImage;
	}

	public static ArrayList<Boolean> getGalleryTouchStates(ModulePageLayout layout) {
		return layout.galleryTouchStates;
	}

	public static ArrayList<Boolean> getGalleryAtStartStates(ModulePageLayout layout) {
		return layout.galleryAtStartStates;
	}

	/** A gallery is being touched while it is past its first picture. */
	public static boolean isGalleryTouching(ModulePageLayout layout) {
		// With touch states [true, false] and at-start states [false, true], index 0 is touched
		// and not at its start, so this returns true. The at-start list must be at least as long
		// as the touch list.
		for (int i = 0; i < layout.galleryTouchStates.size(); i++) {
			if (layout.galleryTouchStates.get(i) && !layout.galleryAtStartStates.get(i)) {
				return true;
			}
		}
		return false;
	}
}
