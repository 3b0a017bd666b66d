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

/**
 * Adapter for the option menu rows; each row's item id is its action code.
 */
public final class OptionListAdapter extends BaseAdapter
{
	final OptionListActivity activity;
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	
	public OptionListAdapter(OptionListActivity optionListActivity, Context context, ArrayList arrayList)
	{
		this.activity = optionListActivity;
		this.items = arrayList;
		this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int i)
	{
		return this.items.get(i);
	}

	public final long getItemId(int i)
	{
		// The id is the action code, not the position.
		return ((OptionItem)this.items.get(i)).action;
	}

	public final View getView(int i, View view, ViewGroup viewGroup)
	{
		OptionItem localOptionItem = (OptionItem)this.items.get(i);
		View localView;
		OptionViewHolder localHolder;
		// A null item returns the incoming view without binding anything.
		if (localOptionItem != null)
		{
			// Recycled views without a holder tag are inflated fresh, so the cast below always
			// finds a holder.
			if ((view == null) || (view.getTag() == null))
			{
				localHolder = new OptionViewHolder(this);
				localView = this.inflater.inflate(R.layout.optioncell, null);
				localHolder.title = ((TextView)localView.findViewById(R.id.title));
				localHolder.icon = ((ImageView)localView.findViewById(R.id.icon));
				localView.setTag(localHolder);
			}
			else
			{
				localHolder = (OptionViewHolder)view.getTag();
				localView = view;
			}
			localHolder.title.setText(localOptionItem.title);
			// With shiftIcons, position 0 uses icon_menu0 and positions 1 to 5 use the next
			// number, for example position 3 uses icon_menu4. Positions above 5 set no icon.
			if (this.activity.shiftIcons)
			{
				switch(i)
				{
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					localHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (i + 1)));
					break;
				case 0:
					localHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + i));
					break;
				default:
					break;
				}
			}
			else
			{
				localHolder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + i));
			}
			// Listeners are rebound on every call because recycled views may have served another
			// action. Unknown actions attach no click listener.
			switch (localOptionItem.action)
			{
			case 1:
				localView.setOnClickListener(new OptionAction1Listener(this));
				break;
			case 7:
				localView.setOnClickListener(new OptionAction7Listener(this));
				break;
			case 5:
				localView.setOnClickListener(new OptionAction5Listener(this));
				break;
			case 2:
				localView.setOnClickListener(new OpenSettingsClickListener(this));
				break;
			case 3:
				localView.setOnClickListener(new CheckUpdateClickListener(this));
				break;
			case 4:
				localView.setOnClickListener(new OptionAction4Listener(this));
				break;
			case 6:
				localView.setOnClickListener(new OptionAction6Listener(this));
				break;
			default:
				break;
			}
			// The touch listener gets the row position.
			localView.setOnTouchListener(new OptionTouchListener(this, i));
			// The list background is reset on every row bind.
			this.activity.listView.setBackgroundResource(R.drawable.menubg1);
			return localView;
		}
		return view;
	}
}
