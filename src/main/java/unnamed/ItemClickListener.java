/*
 * Opens a tapped group's first action, ignoring taps that come from the activity's top list or
 * from positions past the group list. A group with several actions also passes an InnerItem
 * wrapping the whole group. A single-action group passes null, and an empty group opens nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2543412.main;

public final class ItemClickListener
		implements AdapterView.OnItemClickListener
{
	private main activity;

	public ItemClickListener(main activity)
	{
		this.activity = activity;
	}

	public final void onItemClick(final AdapterView parent, final View v,
			final int pos, final long id)
	{
		if (parent != main.getTopList(activity) && main.getState(activity).groups.size() > pos)
		{
			if (main.getState(activity).groups.get(pos).actions.size() > 1)
			{
				InnerItem innerItem = new InnerItem(true, main.getState(activity).groups.get(pos), null);
				ActionHandler.handle(activity, (ActionItem) main.getState(activity).groups.get(pos).actions.get(0), innerItem);
			} else if (main.getState(activity).groups.get(pos).actions.size() == 1)
			{
				ActionHandler.handle(activity, (ActionItem) main.getState(activity).groups.get(pos).actions.get(0), null);
			}
		}
	}
};
