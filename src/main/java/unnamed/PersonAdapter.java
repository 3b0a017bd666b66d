/*
 * Adapts a list of action items to plain text rows. For each row, getView reuses or creates a
 * TextView, pads it, shows the item's title and binds a click listener that runs that item. Every
 * element must be an ActionItem, because each row casts it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.PersonDetailPageView;

/**
 * The rows of a person page's list: each row shows its action's title and a tap runs the action.
 */
public final class PersonAdapter extends BaseAdapter
{
	private BaseActivity activity;
	/**
	 * The caller's list is held by reference, and getCount reads its size on each call. A change
	 * to the list shows only once the adapter is notified.
	 */
	private ArrayList items;

	public PersonAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items)
	{
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled view can only be a row this adapter made, so the cast holds. Its padding,
		// text and listener are all set again below, so nothing from the old row remains.
		TextView row = convertView == null ? new TextView(activity) : (TextView) convertView;
		row.setPadding(20, 20, 20, 20);
		row.setText(((ActionItem) items.get(position)).title);
		row.setOnClickListener(new ItemOpenClickListener(activity, (ActionItem) items.get(position)));
		return row;
	}
}
