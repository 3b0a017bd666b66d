/*
 * Binds ContentItem entries to image_title_item rows with an icon, a title and a subtitle. The
 * constructor picks a square icon size from the config. getView reuses the tagged holder when it
 * can, loads the icon through the page's image loader and applies the configured title and
 * subtitle colors.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.ModulePageLayout;

import java.util.ArrayList;

public final class ImageTitleAdapter extends BaseAdapter
{

    /**
      * pageLayout
      */
    private ModulePageLayout pageLayout;

    /**
      * config
      */
    private LayoutConfig config;

    /**
      * items
      */
    private ArrayList items;

    /**
      * context
      */
    private Context context;

    /**
      * inflater
      */
    private LayoutInflater inflater;

    /**
      * itemSize
      */
    private int itemSize;

    public ImageTitleAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, LayoutConfig config)
    {
        super();
        this.pageLayout = pageLayout;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;
        // iconSize 1 gives 32 dp, 2 gives 64 dp, and 3 or any other value gives 96 dp, each passed
        // through DensityUtil.dip2px.
        switch (config.iconSize)
        {
        default:
            itemSize = DensityUtil.dip2px(this.context, 96F);
            break;

        case 1:
            itemSize = DensityUtil.dip2px(this.context, 32F);
            break;

        case 2:
            itemSize = DensityUtil.dip2px(this.context, 64F);
            break;

        case 3:
            itemSize = DensityUtil.dip2px(this.context, 96F);
            break;
        }
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        ContentItem item = (ContentItem)items.get(position);
        ImageTitleTextHolder holder;
        // A recycled view with no holder in its tag is treated like a missing view and replaced by
        // a fresh inflation.
        if (view == null || view.getTag() == null)
        {
            holder = new ImageTitleTextHolder(this);
            view = inflater.inflate(R.layout.image_title_item, null);
            holder.title = (TextView)view.findViewById(R.id.title);
            holder.subtitle = (TextView)view.findViewById(R.id.subtitle);
            holder.icon = (ImageView)view.findViewById(R.id.image);
            view.setTag(holder);
        } else
        {
            holder = (ImageTitleTextHolder)view.getTag();
        }
        // Each part is set visible or gone on every bind, so a recycled row never keeps a previous
        // item's part.
        if (!item.imageUrl.equals(""))
        {
            holder.icon.setVisibility(View.VISIBLE);
            // The URL is resolved for an itemSize square, but the loader is given itemSize as
            // width and 0 as height.
            ModulePageLayout.getImageLoader(pageLayout).display(context, ApiClient.resolveUrl(context, item.imageUrl, itemSize, itemSize), holder.icon, ModulePageLayout.getDefaultImage(pageLayout), itemSize, 0, null, 0);
        } else
        {
            holder.icon.setVisibility(View.GONE);
        }
        // Title and subtitle show only when non-null and non-empty, and their colors are reapplied
        // on each bind.
        if (item.title != null && !item.title.equals(""))
        {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(item.title);
            holder.title.setTextColor(config.titleColor);
        } else
        {
            holder.title.setVisibility(View.GONE);
        }
        if (item.subtitle != null && !item.subtitle.equals(""))
        {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(item.subtitle);
            holder.subtitle.setTextColor(config.subtitleColor);
        } else
        {
            holder.subtitle.setVisibility(View.GONE);
        }
        return view;
    }
}
