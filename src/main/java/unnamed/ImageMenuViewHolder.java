package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the image viewer's menu.
 */
final class ImageMenuViewHolder
{
	ImageView icon;
	TextView title;

	ImageMenuViewHolder(ImageListAdapter adapter)
	{
	}
}
