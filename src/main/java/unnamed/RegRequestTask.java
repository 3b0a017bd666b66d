/*
 * Sends a registration request on a worker thread, using the values RegSubmitListener collected.
 * It sends the name and password to the UserReg endpoint, adding phone and email only when they
 * are non-empty. On success it keeps the returned login string, saves it with the username in the
 * login preferences, sets RESULT_OK and finishes the registration activity. Network or parsing
 * failures show the network error; an unsuccessful status changes nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable {

    RegRequestTask(RegSubmitListener owner, String userName, String password, String phone, String email) {
        super();
        this.owner = owner;
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    public final void run() {
        try
        {
            RegActivity activity = owner.form.regActivity;
            String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserReg." + AppConfig.extension;
            // Each value is URL-encoded so spaces and symbols cannot break the query; for example,
            // a name "a b" is sent as a+b.
            String urls = url + "?UserName=" + URLEncoder.encode(userName) + "&PassWord=" + URLEncoder.encode(password) + AppConfig.getParams(activity);
            if(phone != null && !phone.equals(""))
            {
                urls = urls + "&UserPhone=" + URLEncoder.encode(phone);
            }
            if(email != null && !email.equals(""))
            {
                urls = urls + "&UserEmail=" + URLEncoder.encode(email);
            }
            // The last two flags passed to request are false, true, the reverse of the logout and
            // share calls, which pass true, false.
            RegResult result = new RegResult(HttpClient.request(activity, urls, 0, false, true));
            if(result.status.success)
            {
                AppConfig.loginStr = result.loginStr;
                //保存登录信息
                SharedPreferences settingorigin = owner.form.regActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorsave = settingorigin.edit();
                editorsave.putString("loginstr", result.loginStr);
                editorsave.putString("username", userName);
                // The password is saved as empty text, so UserInfoView later shows its
                // password-not-set message.
                editorsave.putString("password", "");
                editorsave.commit();
                owner.form.regActivity.setResult(Activity.RESULT_OK);
                owner.form.regActivity.finish();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // The error dialog is posted through runOnUiThread because this method runs on a
            // worker thread.
            owner.form.regActivity.runOnUiThread(new Runnable() {
                public void run() {
                    ActionHandler.showError(owner.form.regActivity, owner.form.regActivity.getString(R.string.network_error), null);
                }
            });
        }
    }

    private String userName;

    private String password;

    private String phone;

    private String email;

    private RegSubmitListener owner;
}
