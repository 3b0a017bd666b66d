/*
 * Posts the splash hide task on the PhoneGap handler to run after splashConfig.delay milliseconds.
 * The skip listeners can only cancel it with removeCallbacks if getHideSplashTask returns the same
 * Runnable instance.
 */
package unnamed;

import cn.ralrotra.client2543412.PhoneGap;

final class DelayedHideTask implements Runnable {

    DelayedHideTask(GapHost host) {
        this.host = host;
    }

    public final void run() {
        host.phoneGap.handler.postDelayed(PhoneGap.getHideSplashTask(host.phoneGap), host.phoneGap.splashConfig.delay);
    }

    private GapHost host;
}
