package cn.ralrotra.client2543412.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.LayoutRelativeGestureListener;
import unnamed.TouchEventListener;

/**
 * The page container: lets a listener see each touch first, and can be kept from taking its
 * children's touches for a page swipe (while a gallery inside is swiped).
 */
public class LayoutRelative extends RelativeLayout {
	private TouchEventListener touchListener;
	private boolean touchable = true;
	/** A swipe to the right is claimed only while both are set. */
	public boolean gestureEnabled;
	public boolean swipeEnabled;
	private boolean touchDown;
	private Runnable swipeListener;
	private GestureDetector gestureDetector = new GestureDetector(getContext(), new LayoutRelativeGestureListener(this));

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchEventListener(TouchEventListener listener) {
		touchListener = listener;
	}

	public void setTouchable(boolean value) {
		touchable = value;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchListener != null) {
			touchListener.handleTouch(event);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return touchable && gestureDetector.onTouchEvent(event) || super.onInterceptTouchEvent(event);
	}

	public static void setTouchDown(LayoutRelative relative, boolean value) {
		relative.touchDown = value;
	}

	public static boolean isTouchDown(LayoutRelative relative) {
		return relative.touchDown;
	}

	public static Runnable getSwipeListener(LayoutRelative relative) {
		return relative.swipeListener;
	}
}
