/*
 * Inflates the change-username layout into itself, finds the password and new-name fields, wires
 * the submit button to a ChangeUsernameClickListener holding them, and sets the header to the
 * change-username string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.ChangeUsernameActivity;
import cn.ralrotra.client2543412.R;

public final class ChangeUsernameView extends RelativeLayout
{
  /**
   * Kept so the listener and the request can reach the activity's handler, preferences and finish
   * through this view.
   */
  final ChangeUsernameActivity activity;

  public ChangeUsernameView(ChangeUsernameActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.change_username, this);
    EditText passwordField = (EditText)findViewById(R.id.username_password);
    EditText newNameField = (EditText)findViewById(R.id.new_username);
    ((TextView)findViewById(R.id.change_username_submit)).setOnClickListener(new ChangeUsernameClickListener(this, activity, passwordField, newNameField));
    activity.setHeader(getResources().getString(R.string.change_username), null);
  }
}
