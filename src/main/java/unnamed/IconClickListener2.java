/*
 * Handles a click on the splash image, which is wired only when splashType is 0. It runs the first
 * ActionItem of the load task's list, cancels the pending delayed hide, hides the splash at once
 * and counts down the splash latch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.PhoneGap;

final class IconClickListener2 implements  android.view.View.OnClickListener {

    IconClickListener2(IconLoadTask2 task) {
        this.task = task;
    }

    public final void onClick(View view) {
        // With no items the click is ignored and the splash stays until the delayed hide or a
        // touch.
        if(task.items.size() <= 0) {
            return;
        } else {
        ActionHandler.handle(task.phoneGap, (ActionItem)task.items.get(0), null);
        task.phoneGap.handler.removeCallbacks(PhoneGap.getHideSplashTask(task.phoneGap));
        PhoneGap.getSplashLayout(task.phoneGap).setVisibility(View.GONE);
        PhoneGap.getSplashLatch().countDown();
        return;
        }
    }

    private IconLoadTask2 task;
}
