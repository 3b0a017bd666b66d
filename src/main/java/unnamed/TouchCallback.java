package unnamed;

import android.view.MotionEvent;

/**
 * Sees each touch that reaches a module page's layout.
 */
public interface TouchCallback
{
	void onTouch(MotionEvent event);
}
