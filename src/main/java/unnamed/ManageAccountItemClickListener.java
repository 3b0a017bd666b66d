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

  ManageAccountItemClickListener(ManageAccountView paramManageAccountView, ManageAccountActivity paramManageAccountActivity)
  {
    this.parentView = paramManageAccountView;
  }

  /**
   * Positions follow the row order built in ManageAccountView: 0 change username, 1 change
   * password, 2 login, 3 user info.
   */
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    switch (paramInt)
    {
    case 0:
      localIntent.setClass(this.parentView.activity, ChangeUsernameActivity.class);
      break;
    case 1:
      localIntent.setClass(this.parentView.activity, ChangePasswordActivity.class);
      break;
    case 2:
      localIntent.setClass(this.parentView.activity, LoginActivity.class);
      break;
    case 3:
      localIntent.setClass(this.parentView.activity, UserInfoActivity.class);
      break;
    default:
      break;
    }
    // Every target receives isExtends set to true.
    localIntent.putExtra("isExtends", true);
    this.parentView.activity.startActivity(localIntent);
  }
}
