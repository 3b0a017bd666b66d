/*
 * Hides the splash. It starts a one-second fade from full to zero opacity on the splash layout,
 * sets the layout GONE, and counts down the shared splash latch so that code waiting on the splash
 * can go on.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2543412.PhoneGap;

public final class FadeOutTask implements Runnable {

    public FadeOutTask(PhoneGap phoneGap) {
        this.phoneGap = phoneGap;
    }

    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(1000L);
        PhoneGap.getSplashLayout(phoneGap).startAnimation(animation);
        PhoneGap.getSplashLayout(phoneGap).setVisibility(View.GONE);
        PhoneGap.getSplashLatch().countDown();
    }

    private PhoneGap phoneGap;
}
