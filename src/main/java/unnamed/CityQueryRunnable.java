/*
 * Runs on a worker thread after a selectable row is tapped below level 2, and fetches the children
 * of that city. When there are children, it opens a new picker one level deeper whose list begins
 * with the path; when there are none, or the request fails, it shows an error dialog on the UI
 * thread. The loading dialog opened by the click listener is dismissed on both the normal and the
 * exception path.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityQueryRunnable implements Runnable
{
	private CityItemClickListener clickListener = null;
	CityQueryRunnable (CityItemClickListener listener)
	{
		clickListener = listener;
	}

	@Override
	public final void run() 
	{
		try
		{
			// The tapped city's id selects which children the server returns.
			CityListResult cityResult = ApiClient.getCityList(WeShopSelectCityView.getActivity(clickListener.adapter.cityView), ((CityItem) clickListener.adapter.cities.get(clickListener.position)).id);
			if (cityResult.status.success)
			{
				if (cityResult.hasChildren)
				{
					// The tapped city is pushed onto the path only while the extras are built and
					// is removed at the end, so this screen's path is unchanged if the user comes
					// back.
					WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).add(clickListener.adapter.cities.get(clickListener.position));
					Intent intent = new Intent(WeShopSelectCityView.getActivity(clickListener.adapter.cityView), BaseActivity.class);
					Bundle bundle = new Bundle();
					// Prepending the path makes the new list start with `level + 1` path rows; for
					// example, path [A] and tapped B give a list [A, B, children...] at level 2.
					cityResult.cities.addAll(0, WeShopSelectCityView.getPreCities(clickListener.adapter.cityView));
					bundle.putSerializable("cityListInfo", cityResult);
					bundle.putInt("level", WeShopSelectCityView.getLevel(clickListener.adapter.cityView) + 1);
					// The clone keeps the bundled path intact when the tapped city is removed from
					// the shared path on the next line.
					bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).clone());
					WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).remove(WeShopSelectCityView.getPreCities(clickListener.adapter.cityView).size() - 1);
					intent.putExtras(bundle);
					ActionItem action = new ActionItem();
					action.actionType = 200005;
					intent.putExtra("ActionItem", action);
					WeShopSelectCityView.getActivity(clickListener.adapter.cityView).startActivityForResult(intent, 60234);
				}
				else
				{
					// A dialog is built on the UI thread.
					WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new Runnable() {
						public void run() {
							new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(R.drawable.fail)
							.setTitle(R.string.failed).setMessage(R.string.shop_grid_not_found).setNeutralButton(R.string.confirm, new ErrorAlertListener(CityQueryRunnable.this)).show();
						}
					});
				}
			}
			else
			{
				// A failed status shows the server's own message instead of the fixed not-found
				// text.
				WeShopSelectCityView.getActivity(clickListener.adapter.cityView).runOnUiThread(new Runnable() {
					public void run() {
						new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.cityView)).setIcon(R.drawable.fail)
						.setTitle(R.string.failed).setMessage(cityResult.status.message).setNeutralButton(R.string.confirm, new CityAlertListener(CityQueryRunnable.this)).show();
					}
				});
			}
			WeShopSelectCityView.getLoadingDialog(clickListener.adapter.cityView).dismiss();
		}
		catch (Exception e)
		{
			WeShopSelectCityView.getLoadingDialog(clickListener.adapter.cityView).dismiss();
			e.printStackTrace();
		}
	}

}
