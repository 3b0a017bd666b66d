/*
 * Builds the splash screen from splashConfig. It sets the PhoneGap root layout as the content view
 * and creates a full-screen, centred, vertical layout with the configured background colour. When
 * configured, it lets a touch skip the splash. For splash types 0 and 1 it adds an image view to
 * the root and starts IconLoadTask2 to fill it from imageUrl.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2543412.PhoneGap;

//将配置应用到界面上
final class SplashLayoutTask implements Runnable {

    SplashLayoutTask(GapHost gapHost) {
        this.host = gapHost;
    }

    public final void run() {
        host.phoneGap.setContentView(PhoneGap.getRootLayout(host.phoneGap));
        PhoneGap.setSplashLayout(host.phoneGap, new LinearLayout(host.phoneGap));
        PhoneGap.getSplashLayout(host.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PhoneGap.getSplashLayout(host.phoneGap).setGravity(Gravity.CENTER);
        PhoneGap.getSplashLayout(host.phoneGap).setOrientation(LinearLayout.VERTICAL);
        PhoneGap.getSplashLayout(host.phoneGap).setBackgroundColor(host.phoneGap.splashConfig.backgroundColor);
        // SplashTouchListener then lets any touch dismiss the splash before the delayed hide runs.
        if (host.phoneGap.splashConfig.touchToSkip) {
            PhoneGap.getSplashLayout(host.phoneGap).setOnTouchListener(new SplashTouchListener(this));
        }
        switch (host.phoneGap.splashConfig.splashType) {
         // Types 0 and 1 build the same view; IconLoadTask2 makes the image clickable only for
         // type 0. For any other type the splash layout is created but never added to the root.
         case 0:
         case 1:
            PhoneGap.setSplashImage(host.phoneGap, new ImageView(host.phoneGap));
            PhoneGap.getSplashImage(host.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            PhoneGap.getSplashLayout(host.phoneGap).addView(PhoneGap.getSplashImage(host.phoneGap));
            PhoneGap.getRootLayout(host.phoneGap).addView(PhoneGap.getSplashLayout(host.phoneGap));
            (new IconLoadTask2(host.phoneGap, host.phoneGap, PhoneGap.getSplashImage(host.phoneGap), host.phoneGap.splashConfig.actionItems)).execute(new String[] {
                host.phoneGap.splashConfig.imageUrl
            });
            break;
        }
    }

    final GapHost host;
}
