/*
 * Opens a screen for the tapped row of the account-management list built by ManageAccountView.
 * Positions 0 to 3 follow that list's order: change username, change password, login, user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2543412.ChangePasswordActivity;
import cn.ralrotra.client2543412.ChangeUsernameActivity;
import cn.ralrotra.client2543412.LoginActivity;
import cn.ralrotra.client2543412.ManageAccountActivity;
import cn.ralrotra.client2543412.UserInfoActivity;

final class ManageAccountItemClickListener
  implements AdapterView.OnItemClickListener
{
  private ManageAccountView parentView;

  ManageAccountItemClickListener(ManageAccountView parentView, ManageAccountActivity activity)
  {
    this.parentView = parentView;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    // If the adapter strings in ManageAccountView are reordered, these cases must be reordered to
    // match.
    switch (position)
    {
    case 0:
      intent.setClass(this.parentView.activity, ChangeUsernameActivity.class);
      break;
    case 1:
      intent.setClass(this.parentView.activity, ChangePasswordActivity.class);
      break;
    case 2:
      intent.setClass(this.parentView.activity, LoginActivity.class);
      break;
    case 3:
      intent.setClass(this.parentView.activity, UserInfoActivity.class);
      break;
    default:
      break;
    }
    // Every target receives the isExtends extra set to true.
    intent.putExtra("isExtends", true);
    this.parentView.activity.startActivity(intent);
  }
}
