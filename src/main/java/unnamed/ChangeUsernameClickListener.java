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

  ChangeUsernameClickListener(ChangeUsernameView paramChangeUsernameView, ChangeUsernameActivity paramChangeUsernameActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.parentView = paramChangeUsernameView;
    this.passwordField = paramEditText1;
    this.newNameField = paramEditText2;
  }

  public final void onClick(View paramView)
  {
    // Every click starts a new thread with its own request. The activity argument is not kept.
    new Thread(new ChangeUsernameRequest(this)).start();
  }
}
