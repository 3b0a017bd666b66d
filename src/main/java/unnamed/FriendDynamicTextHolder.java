/*
 * Holds references to one row's widgets: two layout containers, one image view, a round avatar
 * image and five text views. The constructor ignores its argument, so every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.RoundImageView;
import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;

public final class FriendDynamicTextHolder {
    LinearLayout textContainer;
    LinearLayout imageContainer;
    ImageView photoImage;
    TextView nameText;
    RoundImageView avatar;
    TextView commentText;
    TextView timeText;
    TextView contentText;
    TextView extraText;

    FriendDynamicTextHolder(WeShopFriendDynamicView friendDynamicView) {}
}
