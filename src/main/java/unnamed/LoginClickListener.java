/*
 * Reads the account and password fields on the UI thread when login is tapped and, if both are
 * non-empty, starts a LoginRequest thread with those values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2543412.LoginActivity;

final class LoginClickListener
  implements View.OnClickListener
{
  final LoginView parentView;
  private EditText accountField;
  private EditText passwordField;

  LoginClickListener(LoginView parentView, LoginActivity activity, EditText accountField, EditText passwordField)
  {
    this.parentView = parentView;
    this.accountField = accountField;
    this.passwordField = passwordField;
  }

  public final void onClick(View view)
  {
    String account = this.accountField.getText().toString().trim();
    String password = this.passwordField.getText().toString().trim();
    // Values are trimmed first, so input of only spaces counts as empty and nothing is sent. The
    // trimmed account is what gets sent and later saved.
    if ((account == null) || (password == null) || (account.equals("")) || (password.equals("")))
      return;
    new Thread(new LoginRequest(this, account, password)).start();
  }
}
