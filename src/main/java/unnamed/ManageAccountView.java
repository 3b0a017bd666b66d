package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout
{
  final ManageAccountActivity activity;

  public ManageAccountView(ManageAccountActivity paramManageAccountActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramManageAccountActivity;
    inflate(paramContext, 2130903137, this);
    // The list view is stored on the activity, not on this view.
    paramManageAccountActivity.listView = ((ListView)findViewById(2131362126));
    paramManageAccountActivity.listView.setDividerHeight(1);
    // The order of these four rows is the position order that ManageAccountItemClickListener
    // switches on. Reordering them changes which activity opens.
    paramManageAccountActivity.listView.setAdapter(new ArrayAdapter(paramManageAccountActivity, 17367043, new String[] { paramManageAccountActivity.getString(2131165349), paramManageAccountActivity.getString(2131165249), paramManageAccountActivity.getString(2131165351), paramManageAccountActivity.getString(2131165352) }));
    paramManageAccountActivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, paramManageAccountActivity));
    paramManageAccountActivity.setHeader(getResources().getString(2131165283), null);
  }
}
