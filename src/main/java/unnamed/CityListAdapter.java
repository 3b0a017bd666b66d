/*
 * Supplies rows for the city picker list: each row shows a city name and is colored by its
 * position and the picker level. Each call to getView attaches a new touch listener and a new
 * click listener bound to that row's position. Those listeners read `cities` and `cityView`
 * straight from this adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter
{
	private LayoutInflater inflater = null;
	/**
	 * Holds CityItem objects and is replaced by the list given to the constructor; the listeners
	 * look up the tapped city here by position.
	 */
	public ArrayList cities = new ArrayList();
	/**
	 * Package-private so the row listeners can reach the picker's level, activity, path and
	 * loading dialog.
	 */
	final WeShopSelectCityView cityView;
	
	public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList cities)
	{
		this.cityView = cityView;	
		this.cities = cities;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() 
	{
		return cities.size();
	}
	
	@Override
	public final Object getItem (int position)
	{
		return cities.get(position);
	}
	
	@Override
	public final long getItemId (int position)
	{
		return position;
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		View v = convertView;
		CityItem city = (CityItem) cities.get(position);
		// A null entry returns convertView unchanged, which may itself be null.
		if (city == null)
		{
			return v;
		}
		CityViewHolder holder;
		// A recycled view is reused only when its tag is a CityViewHolder; otherwise a fresh row
		// is inflated and tagged.
		if (v == null || v.getTag() == null || !(v.getTag() instanceof CityViewHolder))
		{
			holder = new CityViewHolder(this);
			v = inflater.inflate(R.layout.weshop_selectcityview_item, null);
			holder.title = (TextView) v.findViewById(R.id.title);
			v.setTag(holder);
		}
		else
		{
			holder = (CityViewHolder) v.getTag();
		}
		// An empty name skips setText, so a recycled row keeps the title it showed before.
		if (!city.name.equals(""))
		{
			holder.title.setText(city.name);
		}
		// New listeners are attached on every call because a recycled view can now sit at a
		// different position.
		v.setOnTouchListener(new CityItemTouchListener(this, position));
		
		// At level 1 row 0 (the parent) gets the button color; at level 2 row 0 gets it at full
		// strength and row 1 at half alpha; all other rows and levels are white.
		switch(WeShopSelectCityView.getLevel(cityView))
		{
			case 1:
				if (position == 0)
				{
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(cityView).getString(R.color.weshop_cityview_btnbk)));
				}
				else
				{
					v.setBackgroundColor(Color.WHITE);	
				}
				break;
			case 2:
				if (position == 0)
				{
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(cityView).getString(R.color.weshop_cityview_btnbk)));
				}
				else if (position == 1)
				{
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(cityView).getString(R.color.weshop_cityview_btnbk).replace("#ff", "#7f")));
				}
				else
				{
					v.setBackgroundColor(Color.WHITE);
				}
				break;
			default:
			{
				v.setBackgroundColor(Color.WHITE);
				break;
			}
		}
		v.setOnClickListener(new CityItemClickListener(this, position));
		return v;
	}

}
