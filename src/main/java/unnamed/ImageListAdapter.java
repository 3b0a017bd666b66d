/*
 * List adapter for the image viewer menu that turns action items into rows with an icon and a
 * title. Rows are recycled through a view holder stored as each view's tag. Action type 100
 * becomes the exit row, which opens the main screen. Action type 105 becomes the home row, which
 * reruns the image viewer task for the current source id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.ImageViewerActivity;
import cn.ralrotra.client2543412.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{
	final ImageViewerActivity activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	
	public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items)
	{
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		return i;
	}
	
	public final View getView(int i, View view, ViewGroup parent)
	{
		ImageMenuViewHolder holder;
		// A recycled view is reused only when its tag is an ImageMenuViewHolder; otherwise a new
		// row is inflated.
		if ((view != null)&&(view.getTag() != null)&&(view.getTag() instanceof ImageMenuViewHolder))
		{
			holder = (ImageMenuViewHolder)view.getTag();
		}
		else
		{
			holder = new ImageMenuViewHolder(this);
			view = this.inflater.inflate(R.layout.image_view_menu_item, null);
			holder.icon = (ImageView)view.findViewById(R.id.item_icon);
			holder.title = (TextView)view.findViewById(R.id.item_title);
			view.setTag(holder);
		}
		// Other action types set no icon, title or listener, so a recycled row keeps the values of
		// its previous item.
		switch (((ActionItem)this.items.get(i)).actionType)
		{
			case 100:
				holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_menu1));
				holder.title.setText(activity.getResources().getString(R.string.menu_exit));
				view.setOnClickListener(new OpenMainClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_menu10));
				holder.title.setText(activity.getResources().getString(R.string.menu_homepage));
				view.setOnClickListener(new ImageViewerStartClickListener(this));
				break;
		}
		return view;
	}
}
