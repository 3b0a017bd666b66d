package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.CListGalleryView;

import java.util.ArrayList;

/**
 * The gallery entries of a gallery list: each its picture over its title. GalleryUpdateTask
 * points entries at the grown list on later pages.
 */
public final class EntryAdapter extends BaseAdapter
{
	public ArrayList entries;
	private BaseActivity activity;

	public EntryAdapter(CListGalleryView gallery, BaseActivity host)
	{
		entries = CListGalleryView.getEntries(gallery);
		activity = host;
	}

	public final int getCount()
	{
		return entries.size();
	}

	public final Object getItem(int i)
	{
		return entries.get(i);
	}

	public final long getItemId(int i)
	{
		return i;
	}

	public final View getView(int i, View view, ViewGroup parent)
	{
		GalleryEntry entry = (GalleryEntry) entries.get(i);
		return cell(activity, view, entry.imageUrl, entry.title);
	}

	/** A cell of a third of the screen: the picture (none for a placeholder) over the title. */
	static View cell(BaseActivity activity, View view, String imageUrl, String title)
	{
		LinearLayout cell = (LinearLayout) view;
		int size = activity.screenWidth / 3;
		if (cell == null)
		{
			cell = new LinearLayout(activity);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.addView(new ImageView(activity), size, size);
			cell.addView(new TextView(activity));
		}
		ImageView image = (ImageView) cell.getChildAt(0);
		image.setVisibility(imageUrl.equals("") ? View.GONE : View.VISIBLE);
		if (!imageUrl.equals(""))
		{
			activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, imageUrl, size, size), image,
					activity.defaultImage, size, size, null, 0);
		}
		((TextView) cell.getChildAt(1)).setText(title);
		return cell;
	}
}
