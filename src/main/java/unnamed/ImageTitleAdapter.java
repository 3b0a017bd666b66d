package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Adapter for icon, title and subtitle rows; the icon size is picked once from iconSize.
 */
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

    public ImageTitleAdapter(ModulePageLayout modulepagelayout, Context context, ArrayList arraylist, LayoutConfig layoutconfig)
    {
        super();
        this.pageLayout = modulepagelayout;
        this.context = context;
        this.items = arraylist;
        this.inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        this.config = layoutconfig;
        // iconSize 1 gives 32dp, 2 gives 64dp, and 3 or any other value 96dp, converted to pixels
        // for the square image request.
        switch (layoutconfig.iconSize)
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
    public final Object getItem(int i)
    {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ContentItem contentitem = (ContentItem)items.get(i);
        ImageTitleTextHolder imagetitletextholder;
        // A recycled view without a tag is inflated afresh, since the holder can only come from
        // the tag.
        if (view == null || view.getTag() == null)
        {
            imagetitletextholder = new ImageTitleTextHolder(this);
            view = inflater.inflate(0x7f030032, null);
            imagetitletextholder.title = (TextView)view.findViewById(0x7f0a0055);
            imagetitletextholder.subtitle = (TextView)view.findViewById(0x7f0a00fb);
            imagetitletextholder.icon = (ImageView)view.findViewById(0x7f0a00fa);
            view.setTag(imagetitletextholder);
        } else
        {
            imagetitletextholder = (ImageTitleTextHolder)view.getTag();
        }
        // Each part is set visible or gone on every bind, so a recycled row never keeps a previous
        // item's part. 0 is VISIBLE, 8 is GONE.
        if (!contentitem.imageUrl.equals(""))
        {
            imagetitletextholder.icon.setVisibility(0);
            ModulePageLayout.getImageLoader(pageLayout).display(context, ApiClient.resolveUrl(context, contentitem.imageUrl, itemSize, itemSize), imagetitletextholder.icon, ModulePageLayout.getDefaultImage(pageLayout), itemSize, 0, null, 0);
        } else
        {
            imagetitletextholder.icon.setVisibility(8);
        }
        // A null or empty title hides the title, and the subtitle below works the same way; colors
        // come from the config on each bind.
        if (contentitem.title != null && !contentitem.title.equals(""))
        {
            imagetitletextholder.title.setVisibility(0);
            imagetitletextholder.title.setText(contentitem.title);
            imagetitletextholder.title.setTextColor(config.titleColor);
        } else
        {
            imagetitletextholder.title.setVisibility(8);
        }
        if (contentitem.subtitle != null && !contentitem.subtitle.equals(""))
        {
            imagetitletextholder.subtitle.setVisibility(0);
            imagetitletextholder.subtitle.setText(contentitem.subtitle);
            imagetitletextholder.subtitle.setTextColor(config.subtitleColor);
        } else
        {
            imagetitletextholder.subtitle.setVisibility(8);
        }
        return view;
    }
}
