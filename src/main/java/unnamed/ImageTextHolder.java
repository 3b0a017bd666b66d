package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one ImageTextAdapter cell.
 */
final class ImageTextHolder
{
	ImageView image;
	TextView title;

	ImageTextHolder(ImageTextAdapter adapter, byte unused)
	{
	}
}
