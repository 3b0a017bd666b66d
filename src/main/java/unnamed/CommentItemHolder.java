package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.LayoutImageView;

/**
 * The child views of one comment row of the detail page; ItemAdapter fills the fields.
 */
final class CommentItemHolder
{
	ImageView avatarImage;
	TextView nameText;
	ImageView genderImage;
	TextView contentText;
	TextView timeText;
	ImageView replyImage;
	TextView deleteText;
	LayoutImageView pictureView;

	CommentItemHolder(ItemAdapter adapter)
	{
	}
}
