package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client2543412.LoginActivity;

import java.net.URLEncoder;

final class LoginRequest
  implements Runnable
{
  final LoginClickListener owner;
  private String account;
  private String password;

  LoginRequest(LoginClickListener paramLoginClickListener, String paramString1, String paramString2)
  {
    this.owner = paramLoginClickListener;
    this.account = paramString1;
    this.password = paramString2;
  }

  public final void run()
  {
    try
    {
      LoginActivity localLoginActivity = this.owner.parentView.activity;
      String str1 = this.account;
      String str2 = this.password;
      // The account and password are URL-encoded as u and p, and the auth parameters are appended
      // last.
      String str3 = AppConfig.getBaseUrl(localLoginActivity, "") + "/passport/UserLogin." + AppConfig.extension + "?u=" + URLEncoder.encode(str1) + "&p=" + URLEncoder.encode(str2) + AppConfig.getParams(localLoginActivity);
      RegResult localRegResult = new RegResult(HttpClient.request(localLoginActivity, str3, 0, false, true));
      // On success, the loginStr is saved in memory and in preferences, the account is stored as
      // the username and the saved password is blanked. The activity then finishes with RESULT_OK
      // (-1).
      if (localRegResult.status.success)
      {
        AppConfig.loginStr = localRegResult.loginStr;
        SharedPreferences.Editor localEditor = this.owner.parentView.activity.getSharedPreferences("login", 0).edit();
        localEditor.putString("loginstr", localRegResult.loginStr);
        localEditor.putString("username", this.account);
        localEditor.putString("password", "");
        localEditor.commit();
        this.owner.parentView.activity.setResult(-1);
        this.owner.parentView.activity.finish();
      }
      else
      {
        // Only failures and exceptions are posted to the handler. Success posts nothing.
        LoginActivity.getHandler(this.owner.parentView.activity).post(new LoginFailureTask(this, localRegResult));
      }
    }
    catch (Exception localException)
    {
      LoginActivity.getHandler(this.owner.parentView.activity).post(new LoginErrorTask(this, localException));
    }
  }
}
