/*
 * Holds the password and new-name fields of a ChangeUsernameView and, on each click, starts a new
 * thread running ChangeUsernameRequest, which reads them and sends the change.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2543412.ChangeUsernameActivity;

final class ChangeUsernameClickListener
  implements View.OnClickListener
{
  final ChangeUsernameView parentView;
  final EditText passwordField;
  final EditText newNameField;

  ChangeUsernameClickListener(ChangeUsernameView parentView, ChangeUsernameActivity activity, EditText passwordField, EditText newNameField)
  {
    this.parentView = parentView;
    this.passwordField = passwordField;
    this.newNameField = newNameField;
  }

  public final void onClick(View view)
  {
    // Repeated taps each start another request thread.
    new Thread(new ChangeUsernameRequest(this)).start();
  }
}
