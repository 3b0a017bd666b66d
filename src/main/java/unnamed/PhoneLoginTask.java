/*
 * Performs the phone-and-code login on the thread started by LoginClickListener2. It reads both
 * fields from the login view, builds the login URL and sends the request. On success it stores the
 * user info, the logged-in flag, and the order and coupon source ids in MyApplication's static
 * fields, then posts LoginSuccessRunnable. A failed status or an exception posts
 * LoginFailureRunnable instead.
 */
package unnamed;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.view.WeShopLoginView;

final class PhoneLoginTask implements Runnable {

    final LoginClickListener2 listener;

    PhoneLoginTask(LoginClickListener2 listener) {
        this.listener = listener;
    }
    
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getHostActivity(this.listener.loginView);
            String phone = WeShopLoginView.getPhoneEdit(this.listener.loginView).getText().toString();
            String code = WeShopLoginView.getCodeEdit(this.listener.loginView).getText().toString();
            StringBuilder urlBuilder = new StringBuilder();
            // The URL is the base URL, the path and extension, then "?phone=" and "&code=" with
            // the field text appended as typed, then AppConfig's shared parameters.
            urlBuilder.append(AppConfig.getBaseUrl(activity, ""));
            urlBuilder.append("/weshop/login/WsUserLoginByPhone.");
            urlBuilder.append(AppConfig.extension);
            urlBuilder.append("?phone=");
            urlBuilder.append(phone);
            urlBuilder.append("&code=");
            urlBuilder.append(code);
            urlBuilder.append(AppConfig.getParams(activity));

            LoginResult loginResult = new LoginResult(HttpClient.request(activity,
                urlBuilder.toString(), 0, true, false));

            if (loginResult.status.success) {
                MyApplication.userInfo = loginResult.userInfo;
                MyApplication.wsLoggedIn = true;
                // MyOrdersClickListener and MyCouponsClickListener check these ids, and a null or
                // empty one makes them ask the user to log in.
                MyApplication.orderSourceId = loginResult.orderSourceId;
                MyApplication.couponSourceId = loginResult.couponSourceId;
                WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginSuccessRunnable(this, loginResult));
            } else {
                WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginFailureRunnable(this, loginResult));
            }
        } catch (Exception e) {
            // Network or parse errors post the failure runnable with no reply, so it shows the
            // network error.
            e.printStackTrace();
            WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginFailureRunnable(this, null));
        }
    }
}
