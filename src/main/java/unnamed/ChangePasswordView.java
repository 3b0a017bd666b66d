/*
 * Inflates the change-password layout into itself, finds the old and new password fields, wires
 * the submit button to a ChangePasswordClickListener holding them, and sets the activity header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.ChangePasswordActivity;
import cn.ralrotra.client2543412.R;

public final class ChangePasswordView extends RelativeLayout
{
  /**
   * Kept so the listener and the request can reach the activity's handler, preferences and finish
   * through this view.
   */
  final ChangePasswordActivity activity;

  public ChangePasswordView(ChangePasswordActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.change_password, this);
    EditText oldPasswordField = (EditText)findViewById(R.id.old_password);
    EditText newPasswordField = (EditText)findViewById(R.id.new_password);
    ((TextView)findViewById(R.id.change_password_submit)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
    activity.setHeader(getResources().getString(R.string.change_password), null);
  }
}
