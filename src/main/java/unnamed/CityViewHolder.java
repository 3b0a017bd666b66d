package unnamed;

import android.widget.TextView;

/**
 * Holds the title of one city row.
 */
final class CityViewHolder
{
	TextView title;

	CityViewHolder(CityListAdapter adapter)
	{
	}
}
