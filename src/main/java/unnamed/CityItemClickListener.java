/*
 * Handles a tap on a row of the city picker, using the picker's level to decide what the row
 * means. Rows at or past the level are choices: below level 2 a background CityQueryRunnable loads
 * the next level, and at level 2 the city is appended to the path and returned to the caller with
 * result code 10000. Rows before the level close the screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client2543412.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener
{
	final CityListAdapter adapter;
	final int position;
	
	CityItemClickListener (CityListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) 
	{
		WeShopSelectCityView.getLoadingDialog(adapter.cityView).show();
		// The first `level` rows hold the path cities that CityQueryRunnable prepends to the list,
		// so only positions from `level` on are selectable cities; at level 2, rows 0 and 1 are
		// the path and row 2 is the first choice.
		if (position >= WeShopSelectCityView.getLevel(adapter.cityView))
		{
			if (WeShopSelectCityView.getLevel(adapter.cityView) < 2)
			{
				new Thread(new CityQueryRunnable(this)).start();
			}
			else
			{
				WeShopSelectCityView.getPreCities(adapter.cityView).add(adapter.cities.get(position));
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The full path, ending with the city just chosen, goes back to the caller under
				// "preCity".
				bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(adapter.cityView));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(adapter.cityView).setResult(10000, intent);
				WeShopSelectCityView.getActivity(adapter.cityView).finish();
			}
		}
		else if (position == 1)
		{
			// Row 1 exists as a path row only at level 2; tapping it closes this screen and goes
			// back one level.
			WeShopSelectCityView.getActivity(adapter.cityView).finish();
		}
		else if (position == 0)
		{
			// Row 0 at level 2 also sets result 10001 before finishing, so the caller can tell it
			// apart from a plain close; at level 1 it only finishes.
			if (WeShopSelectCityView.getLevel(adapter.cityView) == 2)
			{
				WeShopSelectCityView.getActivity(adapter.cityView).setResult(10001);
			}
			WeShopSelectCityView.getActivity(adapter.cityView).finish();
		}
		WeShopSelectCityView.getLoadingDialog(adapter.cityView).dismiss();
	}

}
