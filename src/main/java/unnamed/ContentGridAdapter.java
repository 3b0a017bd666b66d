/*
 * Shows the CListGridView's shared list of ContentItem2 objects in a grid, one square image cell
 * per item. The adapter takes the list reference from the view when it is built, and
 * DataLoadRunnable may assign a new reference on later pages before notifying it. getView creates
 * or reuses a MyGridImageView sized to the view's cell size. It then has the activity's image
 * loader show the item's resolved image URL and attaches a ContentClickListener bound to that
 * item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.component.MyGridImageView;
import cn.ralrotra.client2543412.view.CListGridView;

import java.util.ArrayList;

public final class ContentGridAdapter extends BaseAdapter
{

    /**
     * Raw list shared with the owning view; getView casts each entry to ContentItem2.
     */
    ArrayList items;
    BaseActivity activity;
    private CListGridView listView;

    ContentGridAdapter(CListGridView listView, BaseActivity activity)
    {
        super();
        this.listView = listView;
        items = CListGridView.getContentItems(listView);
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
        // The position serves as the id, so an id follows the row's place in the list rather than
        // the item.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent)
    {
        MyGridImageView imageView = null;
        ContentItem2 item = (ContentItem2)items.get(i);
        if(null == view)
        {
            if(null == item)
                return imageView;
            imageView = new MyGridImageView(activity, true);
            // Width and height both come from the cell size, so every new cell is square.
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(listView), CListGridView.getCellSize(listView)));
            imageView.setAdjustViewBounds(false);
        } else
        {
            imageView = (MyGridImageView)view;
        }
        // This runs for recycled cells as well as new ones, so a reused cell is pointed at the
        // current item's image.
        activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, item.imageUrl, CListGridView.getCellSize(listView), CListGridView.getCellSize(listView)), imageView, activity.defaultImage, CListGridView.getCellSize(listView), CListGridView.getCellSize(listView), null, 0);
        imageView.setClickable(true);
        // A new listener is made on each bind and replaces the one left by the cell's previous
        // item.
        imageView.setOnClickListener(new ContentClickListener(this, item));
        return imageView;
    }
}
