/*
 * Click handler whose onClick does nothing; the list view given to its constructor is not stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

public final class EmptyClickListener
implements android.view.View.OnClickListener
{
	public EmptyClickListener(WeShopMessageHistroyListView listView)
	{
	}
	
	@Override
	public final void onClick(View view)
	{
	}
}
