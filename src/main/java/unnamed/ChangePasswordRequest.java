package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client2543412.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRequest
  implements Runnable
{
  final ChangePasswordClickListener owner;

  ChangePasswordRequest(ChangePasswordClickListener paramChangePasswordClickListener)
  {
    this.owner = paramChangePasswordClickListener;
  }

  public final void run()
  {
    try
    {
      String str1 = this.owner.oldPasswordField.getText().toString();
      String str2 = this.owner.newPasswordField.getText().toString();
      // Both passwords are URL-encoded into the POST's form body; the auth parameters stay in the query.
      String str3 = AppConfig.getBaseUrl(this.owner.parentView.activity, "") + "/passport/UserPswEdit." + AppConfig.extension + "?" + AppConfig.getParams(this.owner.parentView.activity);
      OperationResult localOperationResult = new OperationResult(HttpClient.post(this.owner.parentView.activity, str3, "OldPassWord=" + URLEncoder.encode(str1) + "&NewPassWord=" + URLEncoder.encode(str2)));
      String str4 = localOperationResult.result.message;
      // The server message is posted whether the change succeeded or not.
      ChangePasswordActivity.getHandler(this.owner.parentView.activity).post(new ChangePasswordResultTask(this, str4));
      // On success, the saved "password" preference is blanked before the activity finishes.
      if (localOperationResult.result.success)
      {
        SharedPreferences.Editor localEditor = this.owner.parentView.activity.getSharedPreferences("login", 0).edit();
        localEditor.putString("password", "");
        localEditor.commit();
        this.owner.parentView.activity.finish();
      }
      return;
    }
    catch (Exception localException)
    {
      // Any exception from building, sending or reading the request is posted to the handler.
      ChangePasswordActivity.getHandler(this.owner.parentView.activity).post(new ChangePasswordErrorTask(this, localException));
    }
  }
}
