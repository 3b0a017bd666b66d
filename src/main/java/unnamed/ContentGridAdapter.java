package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.component.MyGridImageView;
import cn.ralrotra.client2543412.view.CListGridView;

import java.util.ArrayList;

/**
 * Square image grid for content items.
 */
public final class ContentGridAdapter extends BaseAdapter
{

    ArrayList items;
    BaseActivity activity;
    private CListGridView listView;

    ContentGridAdapter(CListGridView clistgridview, BaseActivity baseactivity)
    {
        super();
        listView = clistgridview;
        items = CListGridView.getContentItems(clistgridview);
        activity = baseactivity;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        MyGridImageView mygridimageview = null;
        // The item is read before any recycling check, so an index out of range throws here.
        ContentItem2 contentitem2 = (ContentItem2)items.get(i);
        if(null == view)
        {
            if(null == contentitem2)
                return mygridimageview;
            mygridimageview = new MyGridImageView(activity, true);
            // Cells are square: cell size by cell size.
            mygridimageview.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(listView), CListGridView.getCellSize(listView)));
            mygridimageview.setAdjustViewBounds(false);
        } else
        {
            mygridimageview = (MyGridImageView)view;
        }
        // The URL and the loader both get the cell size for width and height, so images are
        // fetched at the cell's scale.
        activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, contentitem2.imageUrl, CListGridView.getCellSize(listView), CListGridView.getCellSize(listView)), mygridimageview, activity.defaultImage, CListGridView.getCellSize(listView), CListGridView.getCellSize(listView), null, 0);
        mygridimageview.setClickable(true);
        mygridimageview.setOnClickListener(new ContentClickListener(this, contentitem2));
        return mygridimageview;
    }
}
