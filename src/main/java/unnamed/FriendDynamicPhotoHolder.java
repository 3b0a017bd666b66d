/*
 * Holds references to one row's widgets: two layout containers, one image view, a LayoutImageView,
 * a round avatar image and four text views. The constructor ignores its argument and sets nothing,
 * so all fields start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.LayoutImageView;
import cn.ralrotra.client2543412.component.RoundImageView;
import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;

public final class FriendDynamicPhotoHolder {
    LinearLayout imageContainer;
    LinearLayout textContainer;
    ImageView photoImage;
    LayoutImageView photoGrid;
    TextView nameText;
    RoundImageView avatar;
    TextView commentText;
    TextView timeText;
    TextView contentText;

    FriendDynamicPhotoHolder(WeShopFriendDynamicView friendDynamicView) {}
}
