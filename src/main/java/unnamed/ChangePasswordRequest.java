/*
 * Runs on a worker thread to send the old and new passwords from ChangePasswordClickListener's
 * fields to the passport edit endpoint as a POST. The server's message is always posted to the
 * activity's handler for display. On success the stored password in the "login" preferences is
 * blanked and the activity finishes. Any exception, including a failed request, is posted instead
 * through ChangePasswordErrorTask.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2543412.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRequest
  implements Runnable
{
  final ChangePasswordClickListener owner;

  ChangePasswordRequest(ChangePasswordClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      String oldPassword = this.owner.oldPasswordField.getText().toString();
      String newPassword = this.owner.newPasswordField.getText().toString();
      // Both passwords are URL-encoded into the POST's form body; the auth parameters stay in the query.
      String url = AppConfig.getBaseUrl(this.owner.parentView.activity, "") + "/passport/UserPswEdit." + AppConfig.extension + "?" + AppConfig.getParams(this.owner.parentView.activity);
      OperationResult reply = new OperationResult(HttpClient.post(this.owner.parentView.activity, url, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword)));
      ChangePasswordActivity.getHandler(this.owner.parentView.activity).post(new ChangePasswordResultTask(this, reply.result.message));
      // Only a successful change touches saved state; a rejected change leaves the stored login as
      // it was and keeps the screen open.
      if (reply.result.success)
      {
        SharedPreferences.Editor editor = this.owner.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("password", "");
        editor.commit();
        this.owner.parentView.activity.finish();
      }
      return;
    }
    catch (Exception e)
    {
      ChangePasswordActivity.getHandler(this.owner.parentView.activity).post(new ChangePasswordErrorTask(this, e));
    }
  }
}
