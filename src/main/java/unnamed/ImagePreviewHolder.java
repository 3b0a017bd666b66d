package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * The form's taken picture: the image and the row that holds it with its remove button.
 */
public final class ImagePreviewHolder
{
	public ImageView image;
	public View container;

	public ImagePreviewHolder(ImageView imageView, View row)
	{
		image = imageView;
		container = row;
	}
}
