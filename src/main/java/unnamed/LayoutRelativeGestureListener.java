/*
 * Handles gestures for a LayoutRelative while both gestureEnabled and swipeEnabled are set. A down
 * sets its touch-down flag. A scroll can run the swipe listener and claims mostly horizontal
 * rightward drags.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client2543412.component.LayoutRelative;

public final class LayoutRelativeGestureListener extends GestureDetector.SimpleOnGestureListener
{

    /**
      * relative
      */
    private LayoutRelative relative;

    public LayoutRelativeGestureListener(LayoutRelative relative)
    {
        super();
        this.relative = relative;
    }

    @Override
    public final boolean onDown(MotionEvent e)
    {
        if (relative.gestureEnabled && relative.swipeEnabled)
        {
            LayoutRelative.setTouchDown(relative, true);
        }
        return super.onDown(e);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        if (e1 != null && e2 != null && relative.gestureEnabled && relative.swipeEnabled)
        {
            // The swipe listener runs only while the touch-down flag is not set and a listener
            // exists.
            if (!LayoutRelative.isTouchDown(relative) && LayoutRelative.getSwipeListener(relative) != null)
            {
                LayoutRelative.getSwipeListener(relative).run();
            }
            // a mostly horizontal drag to the right
            if (e1.getX() - e2.getX() < 0.0F && Math.abs(e1.getY() - e2.getY()) < 6F)
            {
                // Example: a drag from (100, 200) to (140, 203) gives 100 - 140 = -40 and a
                // vertical gap of 3, so the scroll is consumed.
                return true;
            }
        }
        return false;
    }
}
