package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client2543412.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRequest
  implements Runnable
{
  final ChangeUsernameClickListener owner;

  ChangeUsernameRequest(ChangeUsernameClickListener paramChangeUsernameClickListener)
  {
    this.owner = paramChangeUsernameClickListener;
  }

  public final void run()
  {
    try
    {
      String str1 = this.owner.passwordField.getText().toString();
      String str2 = this.owner.newNameField.getText().toString();
      // The password and the new name are URL-encoded into the query, and the auth parameters are
      // appended last.
      String str3 = AppConfig.getBaseUrl(this.owner.parentView.activity, "") + "/passport/UserNameEdit." + AppConfig.extension + "?PassWord=" + URLEncoder.encode(str1) + "&NewUserName=" + URLEncoder.encode(str2) + AppConfig.getParams(this.owner.parentView.activity);
      RegResult localRegResult = new RegResult(HttpClient.request(this.owner.parentView.activity, str3, 0, false, true));
      String str4 = localRegResult.status.message;
      // The server message is posted whether the change succeeded or not.
      ChangeUsernameActivity.getHandler(this.owner.parentView.activity).post(new ChangeUsernameResultTask(this, str4));
      if (localRegResult.status.success)
      {
        // On success, the returned loginStr replaces both the in-memory value and the stored one,
        // and the new user name is saved with it.
        AppConfig.loginStr = localRegResult.loginStr;
        SharedPreferences.Editor localEditor = this.owner.parentView.activity.getSharedPreferences("login", 0).edit();
        localEditor.putString("loginstr", localRegResult.loginStr);
        localEditor.putString("username", str2);
        localEditor.commit();
        this.owner.parentView.activity.finish();
      }
      return;
    }
    catch (Exception localException)
    {
      // Any exception is posted to the handler.
      ChangeUsernameActivity.getHandler(this.owner.parentView.activity).post(new ChangeUsernameErrorTask(this, localException));
    }
  }
}
