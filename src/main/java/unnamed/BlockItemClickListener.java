package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * A tapped item of a module page block runs its link through the dispatcher; a single picture
 * block runs its first item.
 */
public final class BlockItemClickListener implements AdapterView.OnItemClickListener, View.OnClickListener
{
	private BaseActivity activity;
	private ArrayList<ContentItem> items;

	public BlockItemClickListener(BaseActivity activity, ArrayList<ContentItem> items)
	{
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		ActionHandler.handle(activity, items.get(position).link.action, null);
	}

	@Override
	public final void onClick(View view)
	{
		onItemClick(null, view, 0, 0);
	}
}
