/*
 * A dialog whose run method plays two roles, told apart by its fields. On the worker thread it
 * fetches and parses the categories, stores either the groups or an error, then posts itself to
 * the UI handler. On the UI thread it then fills the list, or closes and shows the error. Once
 * groups are set, later opens skip the fetch.
 */
package unnamed;

import android.app.Dialog;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopShopHomeView;

/**
 * The category popup of a shop home. The first opening loads the shop's categories
 * (WsShopCategories) on a worker thread; the loaded list is then shown on the UI thread.
 */
public final class ShopCategoryHost extends Dialog implements Runnable
{
	final WeShopShopHomeView homeView;
	private BaseActivity activity;
	private ExpandableListView listView;
	private ArrayList groups;
	/**
	 * Set only on failure and cleared once shown, so the next open fetches again.
	 */
	private String error;

	public ShopCategoryHost(WeShopShopHomeView view)
	{
		super(WeShopShopHomeView.getActivity(view));
		homeView = view;
		activity = WeShopShopHomeView.getActivity(view);
		listView = new ExpandableListView(activity);
		setContentView(listView);
	}

	public final void open()
	{
		show();
		// An earlier failure also leaves groups null, so this check covers retrying too.
		if (groups == null)
		{
			new Thread(this).start();
		}
	}

	public final void close()
	{
		if (isShowing())
		{
			dismiss();
		}
	}

	public final void run()
	{
		if (groups != null)
		{
			listView.setAdapter(new ShopExpandableAdapter(this, activity, groups));
		}
		else if (error != null)
		{
			close();
			WeShopShopHomeView.showMessage(homeView, activity, error);
			error = null;
		}
		else
		{
			try
			{
				String url = AppConfig.getBaseUrl(activity, "") + "/weshop/shop/WsShopCategories." + AppConfig.extension + "?"
						+ WeShopShopHomeView.getShopInfo(homeView).queryParams + AppConfig.getParams(activity);
				JSONObject o = new JSONObject(HttpClient.request(activity, url, 0, true, false));
				ActionList status = new ActionList(o.getJSONObject("StatusInfo"));
				// A refused status keeps the server's message. Any exception, including a missing
				// StatusInfo, falls back to the generic load-failed text.
				if (status.success)
				{
					ArrayList list = new ArrayList();
					JSONArray array = o.optJSONArray("Categories");
					for (int i = 0; array != null && i < array.length(); i++)
					{
						list.add(new ExpandableGroup(array.getJSONObject(i)));
					}
					groups = list;
				}
				else
				{
					error = status.message;
				}
			}
			catch (Exception e)
			{
				error = activity.getString(R.string.load_failed);
			}
			// Posts this same object in every case, and the checks at the top of run choose what
			// the UI thread does.
			WeShopShopHomeView.getUiHandler(homeView).post(this);
		}
	}
}
