/*
 * Holds references to one row's widgets: a round avatar image, five text views, one layout
 * container and a single image view. The constructor ignores its argument and sets nothing, so
 * every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.component.RoundImageView;
import cn.ralrotra.client2543412.view.WeShopFriendDynamicView;

public final class FriendDynamicItemHolder {
    
    RoundImageView avatar;
    
    TextView nameText;
    
    TextView timeText;
    
    TextView contentText;
    
    TextView commentText;
    
    LinearLayout imageContainer;
    
    ImageView photoImage;
    
    TextView extraText;

    FriendDynamicItemHolder(WeShopFriendDynamicView friendDynamicView) {}
}
