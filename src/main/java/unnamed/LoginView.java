package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.LoginActivity;

public final class LoginView extends RelativeLayout
{
  final LoginActivity activity;

  /**
   * Inflates the login form and hands the account and password fields to the submit listener, then
   * sets the header text.
   */
  public LoginView(LoginActivity paramLoginActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramLoginActivity;
    inflate(paramContext, 2130903100, this);
    EditText localEditText1 = (EditText)findViewById(2131361929);
    EditText localEditText2 = (EditText)findViewById(2131362055);
    ((TextView)findViewById(2131362056)).setOnClickListener(new LoginClickListener(this, paramLoginActivity, localEditText1, localEditText2));
    paramLoginActivity.setHeader(getResources().getString(2131165356), null);
  }
}
