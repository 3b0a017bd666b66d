/*
 * Lets a touch skip the splash. It cancels the delayed hide that DelayedHideTask posted, hides the
 * splash layout at once and counts down the splash latch. Returning true consumes the touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.PhoneGap;

final class SplashTouchListener implements android.view.View.OnTouchListener {

    SplashTouchListener(SplashLayoutTask task) {
        this.task = task;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        task.host.phoneGap.handler.removeCallbacks(PhoneGap.getHideSplashTask(task.host.phoneGap));
        PhoneGap.getSplashLayout(task.host.phoneGap).setVisibility(View.GONE);
        PhoneGap.getSplashLatch().countDown();
        return true;
    }

    private SplashLayoutTask task;
}
