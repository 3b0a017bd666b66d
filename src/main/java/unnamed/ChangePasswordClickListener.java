/*
 * Holds the old and new password fields of a ChangePasswordView and, on each click, starts a new
 * thread running ChangePasswordRequest, which reads these fields and sends the change.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2543412.ChangePasswordActivity;

final class ChangePasswordClickListener
  implements View.OnClickListener
{
  final ChangePasswordView parentView;
  final EditText oldPasswordField;
  final EditText newPasswordField;

  ChangePasswordClickListener(ChangePasswordView parentView, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField)
  {
    this.parentView = parentView;
    this.oldPasswordField = oldPasswordField;
    this.newPasswordField = newPasswordField;
  }

  public final void onClick(View view)
  {
    // Each tap starts its own thread, so repeated taps send repeated requests.
    new Thread(new ChangePasswordRequest(this)).start();
  }
}
