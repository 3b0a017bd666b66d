/*
 * Reloads the last-message list from page one when an activity result arrives with code 60235.
 * ActivityFinishListener and MessageListResultListener both set this code.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2543412.view.WeShopMessageLastListView;

public final class LastMessageResultListener
implements ActivityResultListener
{
	private WeShopMessageLastListView listView;
	
	public LastMessageResultListener(WeShopMessageLastListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == 60235)
		{ 
			WeShopMessageLastListView.getMessages(listView).clear();
			WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
			// LastMessageLoadTask fetches the page at the current index, so setting it to 1 makes
			// the thread load the first page into the emptied list.
			WeShopMessageLastListView.setPageIndex(listView, 1);
			new Thread(WeShopMessageLastListView.getLoadTask(listView)).start();
		}
	}
}
