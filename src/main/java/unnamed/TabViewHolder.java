package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a tab of an image-and-text grid.
 */
final class TabViewHolder
{
	TextView title;
	ImageView icon;

	TabViewHolder(TabListAdapter adapter)
	{
	}
}
