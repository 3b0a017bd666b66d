/*
 * Groups the views of one comment row, pictures included, so they are found once and reused. The
 * fields are package-visible, and the constructor keeps nothing from its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.LayoutImageView;
import cn.ralrotra.client2543412.view.WeShopCommentListView;

public final class CommentViewHolder
{
  ImageView avatarImage;
  TextView nameText;
  ImageView genderImage;
  TextView priceText;
  TextView timeText;
  ImageView badgeImage;
  TextView contentText;
  LinearLayout extraLayout;
  TextView countText;
  LayoutImageView picturesView;

  CommentViewHolder(WeShopCommentListView listView)
  {
  }
}
