/*
 * Does the same binding as ImageGridAdapter, but for a CListGridImgTxtView. Each GalleryEntry
 * becomes a centred image cell, reused when possible, filled by the activity's image loader and
 * wired to an ImgTxtItemClickListener. Cells are 30 pixels taller than they are wide, and a null
 * entry gets a blank cell with no click handler. The list comes from the view at construction, and
 * DataLoadRunnable only notifies this adapter on later pages, relying on that shared reference.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.component.MyGridImageView;
import cn.ralrotra.client2543412.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImgTxtGridAdapter extends BaseAdapter
{
    ArrayList items;
    private BaseActivity activity;
    /**
     * Package-visible so the click listener can reload the same view.
     */
    final CListGridImgTxtView gridView;
    
    ImgTxtGridAdapter(CListGridImgTxtView gridView, BaseActivity activity)
    {
        super();
        this.gridView = gridView;
        items = CListGridImgTxtView.getGalleryEntries(gridView);
        this.activity = activity;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        MyGridImageView imageView = null;
        if(null == view)
        {
            imageView = new MyGridImageView(activity, true);
            // For example, a cell size of 150 gives a cell 150 wide and 180 high.
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getCellSize(gridView), CListGridImgTxtView.getCellSize(gridView) + 30));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else
        {
            imageView = (MyGridImageView)view;
        }
        GalleryEntry entry = (GalleryEntry)items.get(position);
        // A null entry gets an empty cell that loads and opens nothing, recycled or not.
        if(null == entry)
        {
            imageView.setTag(null);
            imageView.setImageDrawable(null);
            imageView.setOnClickListener(null);
            return imageView;
        }
        // Only the width goes to the URL resolver and the loader, so the extra 30 pixels of height
        // play no part in picking the image size.
        activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, entry.imageUrl, CListGridImgTxtView.getCellSize(gridView), 0), imageView, activity.defaultImage, CListGridImgTxtView.getCellSize(gridView), 0, null, 0);
        imageView.setClickable(true);
        imageView.setOnClickListener(new ImgTxtItemClickListener(this, entry));
        return imageView;
    }
}
