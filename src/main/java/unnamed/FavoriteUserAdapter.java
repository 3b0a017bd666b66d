/*
 * Backs the favourite users grid on the shop detail page. The activity comes from the page, and
 * the avatar edge is 40 dp in pixels. Each cell is a vertical LinearLayout with the avatar above
 * the name.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * The grid of the users who favourited an item (at most six): avatar over name.
 */
public final class FavoriteUserAdapter extends BaseAdapter
{
	private BaseActivity activity;
	private ArrayList users;
	private int size;

	public FavoriteUserAdapter(WeShopDetailPageView page, ArrayList users)
	{
		this.activity = WeShopDetailPageView.getActivity(page);
		this.users = users;
		this.size = DensityUtil.dip2px(activity, 40.0F);
	}

	@Override
	public final int getCount()
	{
		// Caps the grid at six cells even when more users are passed, so positions past 5 are
		// never requested.
		return Math.min(users.size(), 6);
	}

	@Override
	public final Object getItem(int position)
	{
		return users.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		FavoriteUser user = (FavoriteUser) users.get(position);
		// A new cell is built on every call and the recycled view is not used, so no earlier
		// avatar can carry over into this cell.
		LinearLayout cell = new LinearLayout(activity);
		cell.setOrientation(LinearLayout.VERTICAL);
		ImageView avatar = new ImageView(activity);
		cell.addView(avatar, size, size);
		// With an empty URL the ImageView stays blank; the default avatar is not shown either.
		if (!"".equals(user.avatarUrl))
		{
			activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, user.avatarUrl, size, size), avatar, activity.defaultAvatar, size, size, null, 0);
		}
		TextView name = new TextView(activity);
		name.setText(user.userName);
		cell.addView(name);
		return cell;
	}
}
