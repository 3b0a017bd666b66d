/*
 * Runs on a worker thread to log in with the account and password, both URL-encoded into the query
 * of the passport login endpoint, and parses the reply as a RegResult. Exceptions reach the
 * activity's handler as a LoginErrorTask.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2543412.LoginActivity;

import java.net.URLEncoder;

final class LoginRequest
  implements Runnable
{
  final LoginClickListener owner;
  private String account;
  private String password;

  LoginRequest(LoginClickListener owner, String account, String password)
  {
    this.owner = owner;
    this.account = account;
    this.password = password;
  }

  public final void run()
  {
    try
    {
      LoginActivity activity = this.owner.parentView.activity;
      String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserLogin." + AppConfig.extension + "?u=" + URLEncoder.encode(this.account) + "&p=" + URLEncoder.encode(this.password) + AppConfig.getParams(activity);
      RegResult result = new RegResult(HttpClient.request(activity, url, 0, false, true));
      // Success stores the new login string in memory and in the "login" preferences, saves the
      // account as the username, blanks any stored password and finishes with RESULT_OK. Failure
      // posts the result to the handler as a LoginFailureTask.
      if (result.status.success)
      {
        AppConfig.loginStr = result.loginStr;
        SharedPreferences.Editor editor = this.owner.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", result.loginStr);
        editor.putString("username", this.account);
        editor.putString("password", "");
        editor.commit();
        this.owner.parentView.activity.setResult(Activity.RESULT_OK);
        this.owner.parentView.activity.finish();
      }
      else
      {
        LoginActivity.getHandler(this.owner.parentView.activity).post(new LoginFailureTask(this, result));
      }
    }
    catch (Exception e)
    {
      LoginActivity.getHandler(this.owner.parentView.activity).post(new LoginErrorTask(this, e));
    }
  }
}
