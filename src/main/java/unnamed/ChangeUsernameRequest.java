/*
 * Runs on a worker thread to send the password and the new user name, both URL-encoded into the
 * query, to the passport name-edit endpoint, and parses the reply as a RegResult. The reply's
 * message is always posted to the activity's handler; exceptions go through
 * ChangeUsernameErrorTask instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2543412.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRequest
  implements Runnable
{
  final ChangeUsernameClickListener owner;

  ChangeUsernameRequest(ChangeUsernameClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      String password = this.owner.passwordField.getText().toString();
      String newName = this.owner.newNameField.getText().toString();
      String url = AppConfig.getBaseUrl(this.owner.parentView.activity, "") + "/passport/UserNameEdit." + AppConfig.extension + "?PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newName) + AppConfig.getParams(this.owner.parentView.activity);
      RegResult result = new RegResult(HttpClient.request(this.owner.parentView.activity, url, 0, false, true));
      ChangeUsernameActivity.getHandler(this.owner.parentView.activity).post(new ChangeUsernameResultTask(this, result.status.message));
      // On success the reply's login string replaces both AppConfig.loginStr in memory and the
      // saved copy, the saved username becomes the typed name, and commit writes them before the
      // activity finishes.
      if (result.status.success)
      {
        AppConfig.loginStr = result.loginStr;
        SharedPreferences.Editor editor = this.owner.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", result.loginStr);
        editor.putString("username", newName);
        editor.commit();
        this.owner.parentView.activity.finish();
      }
      return;
    }
    catch (Exception e)
    {
      ChangeUsernameActivity.getHandler(this.owner.parentView.activity).post(new ChangeUsernameErrorTask(this, e));
    }
  }
}
