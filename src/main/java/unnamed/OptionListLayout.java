/*
 * Layout that inflates the option list into itself and gives the list view to the activity with a
 * one-pixel divider. Only after that does it let the activity build its menu.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2543412.OptionListActivity;
import cn.ralrotra.client2543412.R;

public final class OptionListLayout extends RelativeLayout
{
	public OptionListLayout(OptionListActivity optionListActivity, Context context)
	{
		super(context);
		inflate(context, R.layout.optionlist, this);
		optionListActivity.listView = ((ListView)findViewById(R.id.menulist));
		optionListActivity.listView.setDividerHeight(1);
		OptionListActivity.initMenu(optionListActivity);
		
	}
}
