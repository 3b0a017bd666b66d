package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Adapter whose cells all share one thumbnail size, fixed at construction from the column count
 * and the image ratio.
 */
public final class ImageTextAdapter extends BaseAdapter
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
      * displayMode
      */
    private int displayMode = 0;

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
      * thumbWidth
      */
    private int thumbWidth;

    /**
      * thumbHeight
      */
    private int thumbHeight;

    public ImageTextAdapter(ModulePageLayout modulepagelayout, Context context, ArrayList arraylist, int i, LayoutConfig layoutconfig)
    {
        super();
        this.pageLayout = modulepagelayout;
        this.items = arraylist;
        this.context = context;
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        this.config = layoutconfig;
        // With columns above zero the content width is split evenly, e.g. 720 over 3 columns gives
        // 240; zero or less uses the full width.
        if (layoutconfig.columns > 0)
        {
            this.thumbWidth = ModulePageLayout.getContentWidth(modulepagelayout) / layoutconfig.columns;
        } else
        {
            this.thumbWidth = ModulePageLayout.getContentWidth(modulepagelayout);
        }
        // thumbnail height from the configured aspect ratio
        switch (layoutconfig.imageRatio)
        {
        // Unlisted ratios use 3:4, the same as ratio 2; integer division truncates, so 250 wide
        // gives 187.
        default:
            thumbHeight = (3 * thumbWidth) / 4;
            break;

        // Width times 1000/1618, e.g. 320 wide gives 197 high.
        case 0:
        case 5:
            thumbHeight = (1000 * thumbWidth) / 1618;
            break;

        case 1:
            thumbHeight = thumbWidth;
            break;

        case 2:
            thumbHeight = (3 * thumbWidth) / 4;
            break;

        case 4:
            thumbHeight = (9 * thumbWidth) / 16;
            break;

        case 3:
            thumbHeight = thumbWidth / 2;
            break;

        // Ratios 6 and 7 make strips one sixth and one third of the width, e.g. 240 wide gives 40
        // and 80.
        case 6:
            thumbHeight = thumbWidth / 6;
            break;

        case 7:
            thumbHeight = thumbWidth / 3;
            break;
        }
        this.displayMode = i;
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

    /**
     * @return the thumbWidth
     */
    public final int getThumbWidth()
    {
        return this.thumbWidth;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ContentItem contentitem = (ContentItem)items.get(i);
        ImageTextHolder imagetextholder;
        // Size and title visibility are set only when a cell is first inflated; recycled cells
        // reuse them through the holder kept in the tag.
        if (view == null)
        {
            imagetextholder = new ImageTextHolder(this, (byte)0);
            view = inflater.inflate(0x7f03004a, null);
            imagetextholder.image = (ImageView)view.findViewById(0x7f0a004c);
            imagetextholder.image.getLayoutParams().width = thumbWidth;
            imagetextholder.image.getLayoutParams().height = thumbHeight;
            imagetextholder.title = (TextView)view.findViewById(0x7f0a0055);
            // Modes 0, 1 and 3 show a thumbnail-wide title unless hideTitle is set; mode 2 always
            // hides it; other modes keep the layout default.
            switch (displayMode)
            {
            default:
                break;

            case 0:
            case 1:
            case 3:
                if (!config.hideTitle)
                {
                    imagetextholder.title.setVisibility(0);
                    imagetextholder.title.getLayoutParams().width = thumbWidth;
                } else
                {
                    imagetextholder.title.setVisibility(8);
                }
                break;

            case 2:
                imagetextholder.title.setVisibility(8);
                break;
            }
            view.setTag(imagetextholder);
        } else
        {
            imagetextholder = (ImageTextHolder)view.getTag();
        }
        String s;
        // For a type 2 link with content and no own image, the cover url is used; a cover with an
        // empty url yields no image, and the content imageUrl is not tried.
        if (contentitem.link.type == 2 && contentitem.link.content != null && contentitem.imageUrl.equals(""))
        {
            if (contentitem.link.content.cover != null)
            {
                if (!contentitem.link.content.cover.url.equals(""))
                {
                    s = contentitem.link.content.cover.url;
                } else
                {
                    s = "";
                }
            } else
            if (!contentitem.link.content.imageUrl.equals(""))
            {
                s = contentitem.link.content.imageUrl;
            } else
            {
                s = "";
            }
        } else
        {
            s = contentitem.imageUrl;
        }
        if (!s.equals(""))
        {
            ModulePageLayout.getImageLoader(pageLayout).display(context, ApiClient.resolveUrl(context, s, thumbWidth, thumbHeight), imagetextholder.image, ModulePageLayout.getDefaultImage(pageLayout), thumbWidth, thumbHeight, null, 0);
        }
        // Title text is refreshed only for modes at or below 1; an empty title hides the view.
        if (displayMode <= 1 && !config.hideTitle)
        {
            if (!contentitem.title.equals(""))
            {
                imagetextholder.title.setVisibility(0);
                imagetextholder.title.setText(Html.fromHtml(contentitem.title));
            } else
            {
                imagetextholder.title.setVisibility(8);
            }
        }
        return view;
    }
}
