/*
 * Shows the view's gallery entries as a grid of square image cells, one per GalleryEntry, with
 * each image centred in its cell. Each cell is created at the view's cell size or reused. It then
 * gets the entry's image from the activity's image loader and an ImageGridClickListener that loads
 * that entry's category. A null entry gets a blank cell that reacts to nothing. The list reference
 * comes from the view at construction, and DataLoadRunnable may replace it before notifying on
 * later pages.
 */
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

public final class ImageGridAdapter extends BaseAdapter
{
    ArrayList items;
    private BaseActivity activity;
    /**
     * Package-visible so ImageGridClickListener can reach the list view it reloads.
     */
    final CListGridView listView;
    
    ImageGridAdapter(CListGridView listView, BaseActivity activity)
    {
        super();
        this.listView = listView;
        items = CListGridView.getGalleryEntries(listView);
        this.activity = activity;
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
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent)
    {
        MyGridImageView imageView = null;
        if(null == view)
        {
            imageView = new MyGridImageView(activity, true);
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(listView), CListGridView.getCellSize(listView)));
            imageView.setAdjustViewBounds(false);
            // CENTER draws the image at its own size in the middle of the cell, with no scaling.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else
        {
            imageView = (MyGridImageView)view;
        }
        GalleryEntry entry = (GalleryEntry)items.get(i);
        // A null entry gets an empty cell that loads and opens nothing, recycled or not.
        if(null == entry)
        {
            imageView.setTag(null);
            imageView.setImageDrawable(null);
            imageView.setOnClickListener(null);
            return imageView;
        }
        // The second size passed to both the URL resolver and the loader is 0 here, while
        // ContentGridAdapter passes the cell size twice.
        activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, entry.imageUrl, CListGridView.getCellSize(listView), 0), imageView, activity.defaultImage, CListGridView.getCellSize(listView), 0, null, 0);
        imageView.setClickable(true);
        // A new listener on each bind binds the cell to the current entry, not to the one it
        // showed before it was recycled.
        imageView.setOnClickListener(new ImageGridClickListener(this, entry));
        return imageView;
    }
}
