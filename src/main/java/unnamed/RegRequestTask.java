package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable {

    RegRequestTask(RegSubmitListener regformlistener, String s, String s1, String s2, String s3) {
        super();
        convertActivity = regformlistener;
        userName = s;
        password = s1;
        phone = s2;
        email = s3;
    }

    public final void run() {
        try
        {
            RegActivity myregactivity = convertActivity.form.regActivity;
            String getUserName = userName;
            String getPassWord = password;
            String getPhone = phone;
            String getEmail = email;
            String url = AppConfig.getBaseUrl(myregactivity, "") + "/passport/UserReg." + AppConfig.extension;
            String getlocaltime = AppConfig.getParams(myregactivity);
            String urls = url + "?UserName=" + URLEncoder.encode(getUserName) + "&PassWord=" + URLEncoder.encode(getPassWord) + getlocaltime;
            if(getPhone != null && !getPhone.equals(""))
            {
                urls = urls + "&UserPhone=" + URLEncoder.encode(getPhone);
            }
            if(getEmail != null && !getEmail.equals(""))
            {
                urls = urls + "&UserEmail=" + URLEncoder.encode(getEmail);
            }
            RegResult regresult = new RegResult(HttpClient.request(myregactivity, urls, 0, false, true));
            if(regresult.status.success)
            {
                AppConfig.loginStr = regresult.loginStr;
                //保存登录信息
                SharedPreferences settingorigin = convertActivity.form.regActivity.getSharedPreferences("login", 0);
                SharedPreferences.Editor editorsave = settingorigin.edit();
                editorsave.putString("loginstr", regresult.loginStr);
                editorsave.putString("username", userName);
                editorsave.putString("password", "");
                editorsave.commit();
                convertActivity.form.regActivity.setResult(-1);
                convertActivity.form.regActivity.finish();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            convertActivity.form.regActivity.runOnUiThread(new Runnable() {
                public void run() {
                    ActionHandler.showError(convertActivity.form.regActivity, convertActivity.form.regActivity.getString(R.string.network_error), null);
                }
            });
        }
    }

    private String userName;

    private String password;

    private String phone;

    private String email;

    private RegSubmitListener convertActivity;
}
