package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one ImageTitleAdapter row.
 */
final class ImageTitleTextHolder
{
	TextView title;
	TextView subtitle;
	ImageView icon;

	ImageTitleTextHolder(ImageTitleAdapter adapter)
	{
	}
}
