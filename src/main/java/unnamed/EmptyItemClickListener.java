/*
 * Click handler for the "load more" placeholder row. It shows the row's progress spinner, advances
 * the history view's page index and starts that view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

final class EmptyItemClickListener
implements android.view.View.OnClickListener
{
	private MessageAdapter adapter;
	
	EmptyItemClickListener(MessageAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view)
	{
		view.findViewById(R.id.more_progress).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.incrementPageIndex(adapter.listView);
		(new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.listView))).start();
	}
}
