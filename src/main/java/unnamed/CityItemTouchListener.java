/*
 * Gives city rows press feedback: a press paints the pressed color, and any later action except a
 * move repaints the row's resting color. That resting color follows the same level and position
 * rules as CityListAdapter.getView, so the two switches must change together.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener
{
	private CityListAdapter adapter = null;
	private int position = 0;
	
	CityItemTouchListener (CityListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) 
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			v.setBackgroundColor(v.getResources().getColor(R.color.weshop_cityview_clickbtnbk));
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// keep the pressed color while moving
		}
		else
		{
			// UP, CANCEL and any other non-move action restore the resting color chosen by level
			// and position.
			switch(WeShopSelectCityView.getLevel(adapter.cityView))
			{
				case 1:
					if (position == 0)
					{
						v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.weshop_cityview_btnbk)));
					}
					else
					{
						v.setBackgroundColor(Color.WHITE);	
					}
					break;
				case 2:
					if (position == 0)
					{
						v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.weshop_cityview_btnbk)));
					}
					else if (position == 1)
					{
						// Turns a leading "#ff" alpha into "#7f", so row 1 shows the button color
						// at about half opacity; for example "#ff3366cc" becomes "#7f3366cc". A
						// string without "#ff" is left unchanged.
						v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.weshop_cityview_btnbk).replace("#ff", "#7f")));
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
		}
		// False leaves the event unconsumed, so the row's click listener still receives the tap.
		return false;
	}

}
