/*
 * Requests a login code on the thread started by SendPhoneCodeClickListener. It builds the
 * send-code URL from the base URL, the path and extension, the phone text as typed and AppConfig's
 * parameters, then wraps the reply in an ActionList. A successful send returns without touching
 * the UI. A failed status or an exception reaches the UI only through SendPhoneCodeResultRunnable.
 */
package unnamed;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopLoginView;

final class SendPhoneCodeTask implements Runnable {

    final SendPhoneCodeClickListener listener;

    SendPhoneCodeTask(SendPhoneCodeClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        try {
            BaseActivity contextActivity = WeShopLoginView.getHostActivity(this.listener.loginView);
            // Read when the thread runs, so it is the field's text at that moment, not necessarily
            // the text that passed the listener's length check.
            String phoneString = WeShopLoginView.getPhoneEdit(this.listener.loginView).getText()
                .toString();
            StringBuilder requestUrl = new StringBuilder();
            requestUrl.append(AppConfig.getBaseUrl(contextActivity, ""));
            requestUrl.append("/weshop/login/WsUserLoginSendPhoneCode.");
            requestUrl.append(AppConfig.extension);
            requestUrl.append("?phone=");
            requestUrl.append(phoneString);
            requestUrl.append(AppConfig.getParams(contextActivity));

            ActionList result = new ActionList(HttpClient.request(contextActivity, requestUrl.toString(), 0, true, false));
            // A successful send shows nothing. A failure posts the server message to the UI thread,
            // and an exception posts the same runnable with no reply, which shows the network error.
            if (result.success) {
                return;
            }
            WeShopLoginView.getUiHandler(this.listener.loginView).post(new SendPhoneCodeResultRunnable(this, result));
        } catch (Exception e) {
            e.printStackTrace();
            WeShopLoginView.getUiHandler(this.listener.loginView).post(new SendPhoneCodeResultRunnable(this, null));
        }
    }
}
