package unnamed;

import android.view.MotionEvent;

/**
 * Sees every touch that reaches a page's content before its views do.
 */
public interface TouchEventListener
{
	void handleTouch(MotionEvent event);
}
