package cn.ralrotra.client2543412;

/**
 * The app's plugin of its PhoneGap pages, registered by name (PluginRegisterTask). No code of the
 * app names any call of it, so it offers none.
 */
public class PhoneGapZhuiPlugin {
}
