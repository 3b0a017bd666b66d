/*
 * Creates the PhoneGap app view, then registers the PhoneGapZhuiPlugin service name against its
 * class name in that view's plugin manager. initAppView must run first so that getAppView has a
 * view.
 */
package unnamed;

import cn.ralrotra.client2543412.PhoneGap;

final class PluginRegisterTask implements Runnable {

    PluginRegisterTask(GapHost host) {
        this.host = host;
    }

    public final void run() {
        PhoneGap.initAppView(host.phoneGap);
        PhoneGap.getAppView(host.phoneGap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.ralrotra.client2543412.PhoneGapZhuiPlugin");
    }

    private GapHost host;
}
