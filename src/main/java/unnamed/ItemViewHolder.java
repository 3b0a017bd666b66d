package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one ContentAdapter row.
 */
final class ItemViewHolder
{
	ImageView icon;
	TextView title;
	TextView badge;

	ItemViewHolder(ContentAdapter adapter)
	{
	}
}
