/*
 * List adapter for the option menu that builds each row from an OptionItem. It reuses or inflates
 * a row and its view holder, sets the title and icon, and binds a click listener chosen by the
 * item's action code. It also adds a touch listener that knows the row's position. Icons are
 * looked up by the name "icon_menu" plus a number, shifted when the activity hides its account
 * entry. Item ids are the action codes, not positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.OptionListActivity;
import cn.ralrotra.client2543412.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
	final OptionListActivity activity;
	/**
	 * The constructor replaces this empty list with its argument.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	
	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
	{
		this.activity = activity;
		this.items = items;
		this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		return ((OptionItem)this.items.get(position)).action;
	}

	public final View getView(int position, View view, ViewGroup parent)
	{
		OptionItem item = (OptionItem)this.items.get(position);
		View row;
		OptionViewHolder holder;
		if (item != null)
		{
			// Any tagged view is treated as one of this adapter's holders; a missing or untagged
			// view gets a new optioncell row.
			if ((view == null) || (view.getTag() == null))
			{
				holder = new OptionViewHolder(this);
				row = this.inflater.inflate(R.layout.optioncell, null);
				holder.title = ((TextView)row.findViewById(R.id.title));
				holder.icon = ((ImageView)row.findViewById(R.id.icon));
				row.setTag(holder);
			}
			else
			{
				holder = (OptionViewHolder)view.getTag();
				row = view;
			}
			holder.title.setText(item.title);
			// With hideAccount, position 0 uses icon_menu0 and positions 1 to 5 use the next
			// number, for example position 3 uses icon_menu4. Positions above 5 set no icon.
			if (this.activity.hideAccount)
			{
				switch(position)
				{
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
					break;
				case 0:
					holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + position));
					break;
				default:
					break;
				}
			}
			else
			{
				// Without hideAccount the number is the position itself, so position 2 uses
				// icon_menu2.
				holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + position));
			}
			// Codes 1 to 7 each get their own listener; any other code sets none, so a reused row
			// keeps its earlier click listener.
			switch (item.action)
			{
			case 1:
				row.setOnClickListener(new OptionAction1Listener(this));
				break;
			case 7:
				row.setOnClickListener(new OptionAction7Listener(this));
				break;
			case 5:
				row.setOnClickListener(new OptionAction5Listener(this));
				break;
			case 2:
				row.setOnClickListener(new OpenSettingsClickListener(this));
				break;
			case 3:
				row.setOnClickListener(new CheckUpdateClickListener(this));
				break;
			case 4:
				row.setOnClickListener(new OptionAction4Listener(this));
				break;
			case 6:
				row.setOnClickListener(new OptionAction6Listener(this));
				break;
			default:
				break;
			}
			row.setOnTouchListener(new OptionTouchListener(this, position));
			this.activity.listView.setBackgroundResource(R.drawable.menubg1);
			return row;
		}
		// A null item returns the passed view unchanged, which may itself be null.
		return view;
	}
}
