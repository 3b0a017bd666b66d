package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.CListGalleryView;

import java.util.ArrayList;

/**
 * The content items of a gallery list: each its picture over its title. GalleryUpdateTask points
 * items at the grown list on later pages.
 */
public final class GalleryAdapter extends BaseAdapter
{
	public ArrayList items;
	private BaseActivity activity;

	public GalleryAdapter(CListGalleryView gallery, BaseActivity host)
	{
		items = CListGalleryView.getItems(gallery);
		activity = host;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		return i;
	}

	public final View getView(int i, View view, ViewGroup parent)
	{
		ContentItem2 item = (ContentItem2) items.get(i);
		return EntryAdapter.cell(activity, view, item.imageUrl, item.title);
	}
}
