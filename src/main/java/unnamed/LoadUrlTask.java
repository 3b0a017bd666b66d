package unnamed;

import cn.ralrotra.client2543412.PhoneGap;

final class LoadUrlTask implements Runnable {

    public final void run() {
        String s = host.phoneGap.getIntent().getStringExtra("url");
        PhoneGap.openStartUrl(host.phoneGap, s);
    }

    LoadUrlTask(GapHost gaphost) {
        host = gaphost;
    }

    private GapHost host;
}
