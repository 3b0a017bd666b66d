package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.component.MyGridImageView;
import cn.ralrotra.client2543412.view.CListGridView;

import java.util.ArrayList;

/**
 * Square image grid for gallery entries. It matches ImgTxtGridAdapter except for the height.
 */
public final class ImageGridAdapter extends BaseAdapter
{
    ArrayList items;
    private BaseActivity activity;
    final CListGridView listView;
    
    ImageGridAdapter(CListGridView clistgridview, BaseActivity baseactivity)
    {
        super();
        listView = clistgridview;
        // Later pages replace this list through the items field before notifying.
        items = CListGridView.getGalleryEntries(clistgridview);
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
        if(null == view)
        {
            mygridimageview = new MyGridImageView(activity, true);
            mygridimageview.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(listView), CListGridView.getCellSize(listView)));
            mygridimageview.setAdjustViewBounds(false);
            // CENTER does not scale the image inside the cell.
            mygridimageview.setScaleType(ImageView.ScaleType.CENTER);
        } else
        {
            mygridimageview = (MyGridImageView)view;
        }
        GalleryEntry galleryentry = (GalleryEntry)items.get(i);
        // A null entry gets an empty cell that loads and opens nothing, recycled or not.
        if(null == galleryentry)
        {
            mygridimageview.setTag(null);
            mygridimageview.setImageDrawable(null);
            mygridimageview.setOnClickListener(null);
            return mygridimageview;
        }
        // A height of 0 is passed while the width is the cell size, so the load is bounded by
        // width only.
        activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, galleryentry.imageUrl, CListGridView.getCellSize(listView), 0), mygridimageview, activity.defaultImage, CListGridView.getCellSize(listView), 0, null, 0);
        mygridimageview.setClickable(true);
        // A new listener on every bind keeps a recycled cell tied to the entry it now shows.
        mygridimageview.setOnClickListener(new ImageGridClickListener(this, galleryentry));
        return mygridimageview;
    }
}
