/*
 * Holds references to one row's widgets: a round avatar image, four text views, an image container
 * with three image views, and a second layout container. The constructor ignores its argument, so
 * every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.RoundImageView;
import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;

public final class FriendDynamicLayoutHolder {
    RoundImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView contentText;
    TextView commentText;
    LinearLayout imageContainer;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    LinearLayout linkContainer;

    FriendDynamicLayoutHolder(WeShopFriendDynamicView friendDynamicView) {}
}
