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

/**
 * Grid adapter for gallery entries with a text strip under each image. Each cell is the view's
 * cell size wide and 30 px taller, e.g. a cell size of 100 gives 100 x 130.
 */
public final class ImgTxtGridAdapter extends BaseAdapter
{
    ArrayList items;
    private BaseActivity activity;
    final CListGridImgTxtView gridView;
    
    ImgTxtGridAdapter(CListGridImgTxtView gridimgtxtview, BaseActivity baseactivity)
    {
        super();
        gridView = gridimgtxtview;
        // The adapter keeps the list it gets here. DataLoadRunnable swaps in a new list and calls
        // notifyDataSetChanged on later pages.
        items = CListGridImgTxtView.getGalleryEntries(gridimgtxtview);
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
            // The extra 30 px of height is for the text below the image.
            mygridimageview.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getCellSize(gridView), 30 + CListGridImgTxtView.getCellSize(gridView)));
            mygridimageview.setAdjustViewBounds(false);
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
        activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, galleryentry.imageUrl, CListGridImgTxtView.getCellSize(gridView), 0), mygridimageview, activity.defaultImage, CListGridImgTxtView.getCellSize(gridView), 0, null, 0);
        mygridimageview.setClickable(true);
        // A new listener is made on every bind, so a recycled cell always opens the entry it now
        // shows.
        mygridimageview.setOnClickListener(new ImgTxtItemClickListener(this, galleryentry));
        return mygridimageview;
    }
}
