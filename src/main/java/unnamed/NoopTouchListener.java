/*
 * A touch listener that handles nothing: it returns false, so every touch falls through to the
 * view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.view.CListGridView;

public final class NoopTouchListener
    implements View.OnTouchListener
{

    public NoopTouchListener(CListGridView listView)
    {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        return false;
    }
}
