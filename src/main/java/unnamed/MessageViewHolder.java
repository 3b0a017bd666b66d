/*
 * Caches one bubble row's avatar, time, text and photo views in its tag; the constructor ignores
 * its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

public final class MessageViewHolder
{
	ImageView avatarView;
	
	TextView timeView;
	
	TextView contentView;
	
	ImageView photoButton;
	
	MessageViewHolder(WeShopMessageHistroyListView listView)
	{
	}
}
