/*
 * Holds the text views and root layout of one logistics row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.view.WeShopLogisticView;

public final class LogisticViewHolder
{
	TextView timeView;
	
	TextView messageView;
	
	TextView dateView;
	
	RelativeLayout rootLayout;
	
	LogisticViewHolder(WeShopLogisticView logisticView)
	{
	}
}
