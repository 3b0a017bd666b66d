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

  LoginClickListener(LoginView paramLoginView, LoginActivity paramLoginActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.parentView = paramLoginView;
    this.accountField = paramEditText1;
    this.passwordField = paramEditText2;
  }

  public final void onClick(View paramView)
  {
    // Both values are trimmed, so whitespace-only input counts as empty and sends nothing.
    String str1 = this.accountField.getText().toString().trim();
    String str2 = this.passwordField.getText().toString().trim();
    if ((str1 == null) || (str2 == null) || (str1.equals("")) || (str2.equals("")))
      return;
    // The request carries the trimmed values captured at click time.
    new Thread(new LoginRequest(this, str1, str2)).start();
  }
}
