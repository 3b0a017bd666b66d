package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a tab of a content grid.
 */
final class TabGridViewHolder
{
	TextView title;
	ImageView icon;

	TabGridViewHolder(TabListViewAdapter adapter)
	{
	}
}
