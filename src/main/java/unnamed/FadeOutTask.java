package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2543412.PhoneGap;

public final class FadeOutTask implements Runnable {

    public FadeOutTask(PhoneGap phonegap) {
        phoneGap = phonegap;
    }

    public final void run() {
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(1000L);
        PhoneGap.getSplashLayoutToFade(phoneGap).startAnimation(alphaanimation);
        PhoneGap.getSplashLayoutToHide(phoneGap).setVisibility(8);
        PhoneGap.getSplashLatch().countDown();
    }

    private PhoneGap phoneGap;
}
