package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  /**
   * Inflates the form and hands the password and new-name fields to the submit listener, which
   * reads them only when clicked. Then it sets the header text.
   */
  public ChangeUsernameView(ChangeUsernameActivity paramChangeUsernameActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangeUsernameActivity;
    inflate(paramContext, 2130903057, this);
    EditText localEditText1 = (EditText)findViewById(2131361864);
    EditText localEditText2 = (EditText)findViewById(2131361865);
    ((TextView)findViewById(2131361867)).setOnClickListener(new ChangeUsernameClickListener(this, paramChangeUsernameActivity, localEditText1, localEditText2));
    paramChangeUsernameActivity.setHeader(getResources().getString(2131165349), null);
  }
}
