package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views of a category group row.
 */
final class GroupViewHolder
{
	TextView title;
	ImageView indicator;

	GroupViewHolder(ShopCategoryHost host)
	{
	}
}
