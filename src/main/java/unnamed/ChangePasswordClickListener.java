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

  ChangePasswordClickListener(ChangePasswordView paramChangePasswordView, ChangePasswordActivity paramChangePasswordActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.parentView = paramChangePasswordView;
    this.oldPasswordField = paramEditText1;
    this.newPasswordField = paramEditText2;
  }

  /**
   * Every click starts a new thread with its own request. The activity argument is not kept.
   */
  public final void onClick(View paramView)
  {
    new Thread(new ChangePasswordRequest(this)).start();
  }
}
