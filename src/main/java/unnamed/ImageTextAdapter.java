/*
 * Binds ContentItem entries to image_text_item rows for a ModulePageLayout. The constructor fixes
 * one thumbnail size from the page content width, the column count and the image ratio. getView
 * sizes each new row's image to it, picks an image URL, hands it to the page's image loader, and
 * shows or hides the title by display mode. A holder kept in each row's tag lets recycled rows
 * skip the view lookups.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.component.ModulePageLayout;

import java.util.ArrayList;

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

    public ImageTextAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, int displayMode, LayoutConfig config)
    {
        super();
        this.pageLayout = pageLayout;
        this.items = items;
        this.context = context;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;
        // Content width is split evenly between columns, and a column count of zero or less uses
        // the whole width; 720 px over 3 columns gives 240.
        if (config.columns > 0)
        {
            this.thumbWidth = ModulePageLayout.getContentWidth(pageLayout) / config.columns;
        } else
        {
            this.thumbWidth = ModulePageLayout.getContentWidth(pageLayout);
        }
        // thumbnail height from the configured aspect ratio
        switch (config.imageRatio)
        {
        default:
            // Any imageRatio not listed falls here and gets the same 3:4 height as case 2; 240
            // wide gives 180.
            thumbHeight = (3 * thumbWidth) / 4;
            break;

        case 0:
        case 5:
            // Integer division truncates: 320 px wide gives 320000 / 1618 = 197.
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

        case 6:
            // With 320 px wide, case 6 gives 53 and case 7 gives 106.
            thumbHeight = thumbWidth / 6;
            break;

        case 7:
            thumbHeight = thumbWidth / 3;
            break;
        }
        this.displayMode = displayMode;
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
    public final View getView(int i, View view, ViewGroup parent)
    {
        ContentItem item = (ContentItem)items.get(i);
        ImageTextHolder holder;
        // Sizes and title visibility are set only when a row is created; a recycled row keeps them
        // and gets its holder back from the tag.
        if (view == null)
        {
            holder = new ImageTextHolder(this, (byte)0);
            view = inflater.inflate(R.layout.image_text_item, null);
            holder.image = (ImageView)view.findViewById(R.id.thumb);
            holder.image.getLayoutParams().width = thumbWidth;
            holder.image.getLayoutParams().height = thumbHeight;
            holder.title = (TextView)view.findViewById(R.id.title);
            // Modes 0, 1 and 3 show the title at thumb width unless hideTitle is set, mode 2 hides
            // it, and any other mode keeps the layout's own visibility.
            switch (displayMode)
            {
            default:
                break;

            case 0:
            case 1:
            case 3:
                if (!config.hideTitle)
                {
                    holder.title.setVisibility(View.VISIBLE);
                    holder.title.getLayoutParams().width = thumbWidth;
                } else
                {
                    holder.title.setVisibility(View.GONE);
                }
                break;

            case 2:
                holder.title.setVisibility(View.GONE);
                break;
            }
            view.setTag(holder);
        } else
        {
            holder = (ImageTextHolder)view.getTag();
        }
        String imageUrl;
        // A type 2 link with content supplies the image only when the item has none of its own:
        // the cover URL if a cover exists, otherwise the content's image URL.
        if (item.link.type == 2 && item.link.content != null && item.imageUrl.equals(""))
        {
            if (item.link.content.cover != null)
            {
                if (!item.link.content.cover.url.equals(""))
                {
                    imageUrl = item.link.content.cover.url;
                } else
                {
                    imageUrl = "";
                }
            } else
            if (!item.link.content.imageUrl.equals(""))
            {
                imageUrl = item.link.content.imageUrl;
            } else
            {
                imageUrl = "";
            }
        } else
        {
            imageUrl = item.imageUrl;
        }
        if (!imageUrl.equals(""))
        {
            // The URL is resolved for the thumbnail size, and the same size goes to the page's
            // shared loader with the page's default image.
            ModulePageLayout.getImageLoader(pageLayout).display(context, ApiClient.resolveUrl(context, imageUrl, thumbWidth, thumbHeight), holder.image, ModulePageLayout.getDefaultImage(pageLayout), thumbWidth, thumbHeight, null, 0);
        }
        // Title text is filled only for display modes up to 1; an empty title hides the view for
        // this bind, and other text is rendered from HTML markup.
        if (displayMode <= 1 && !config.hideTitle)
        {
            if (!item.title.equals(""))
            {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(Html.fromHtml(item.title));
            } else
            {
                holder.title.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
