/*
 * Inflates the login layout into itself, finds the account and password fields, wires the submit
 * button to a LoginClickListener holding them, and sets the header to the login title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.LoginActivity;
import cn.ralrotra.client2543412.R;

public final class LoginView extends RelativeLayout
{
  /**
   * Kept so LoginRequest can reach the activity's handler, preferences and result through this
   * view.
   */
  final LoginActivity activity;

  public LoginView(LoginActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.login, this);
    EditText accountField = (EditText)findViewById(R.id.login_account);
    EditText passwordField = (EditText)findViewById(R.id.login_password);
    ((TextView)findViewById(R.id.login_submit)).setOnClickListener(new LoginClickListener(this, activity, accountField, passwordField));
    activity.setHeader(getResources().getString(R.string.login_title), null);
  }
}
