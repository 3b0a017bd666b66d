/*
 * Inflates the option-list layout, stores its ListView on the activity, fills it with four text
 * rows and attaches a ManageAccountItemClickListener, which maps each row position to a screen.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.ManageAccountActivity;
import cn.ralrotra.client2543412.R;

public final class ManageAccountView extends RelativeLayout
{
  final ManageAccountActivity activity;

  public ManageAccountView(ManageAccountActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.optionlist, this);
    activity.listView = (ListView)findViewById(R.id.menulist);
    activity.listView.setDividerHeight(1);
    // The row order fixes the positions the item listener switches on: 0 change username, 1 change
    // password, 2 login, 3 user info.
    activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.change_username), activity.getString(R.string.menu_change_password), activity.getString(R.string.menu_login), activity.getString(R.string.user_info) }));
    activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
    activity.setHeader(getResources().getString(R.string.manage_account), null);
  }
}
