package unnamed;

import android.widget.TextView;

/**
 * Cached view of a category row.
 */
final class ChildViewHolder
{
	TextView label;

	ChildViewHolder(ShopCategoryHost host)
	{
	}
}
