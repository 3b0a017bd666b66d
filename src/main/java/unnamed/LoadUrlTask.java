/*
 * Opens the start URL taken from the launching intent's "url" extra in the PhoneGap activity.
 */
package unnamed;

import cn.ralrotra.client2543412.PhoneGap;

final class LoadUrlTask implements Runnable {

    public final void run() {
        PhoneGap.openStartUrl(host.phoneGap, host.phoneGap.getIntent().getStringExtra("url"));
    }

    LoadUrlTask(GapHost host) {
        this.host = host;
    }

    private GapHost host;
}
