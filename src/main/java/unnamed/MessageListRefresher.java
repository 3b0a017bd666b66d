/*
 * Merges a loaded history page into the shared message list and adapter, then copies the page's
 * paging data back to the history view. Each page goes above the rows already shown, with a "load
 * more" placeholder (id 0) at the top while pages remain. A time label is cleared when its message
 * is less than 20 minutes before the one processed just before it, so earliestTime acts as a
 * running cursor across pages. Page 1 builds a new adapter, and later pages reuse the list's
 * adapter.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class MessageListRefresher
implements Runnable
{
	private WeShopMessageHistroyListView listView;
	
	public MessageListRefresher(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public final void run()
	{
		// drop the "load more" placeholder at the top
		if(WeShopMessageHistroyListView.getMessages(listView).size() > 0 && ((MessageItem)WeShopMessageHistroyListView.getMessages(listView).get(0)).id == 0L)
			WeShopMessageHistroyListView.getMessages(listView).remove(0);
		if(WeShopMessageHistroyListView.getHistoryResult(listView).items.size() > 0)
		{
			// On the first page both cursors start at the first item's time, so that item's gap is
			// 0 and its label is cleared as well.
			if(WeShopMessageHistroyListView.getPageIndex(listView) == 1)
			{
				WeShopMessageHistroyListView.setEarliestTime(listView, ((MessageItem)WeShopMessageHistroyListView.getHistoryResult(listView).items.get(0)).time);
				WeShopMessageHistroyListView.setLatestTime(listView, ((MessageItem)WeShopMessageHistroyListView.getHistoryResult(listView).items.get(0)).time);
			}
			MessageItem message;
			for(int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(listView).items.size(); i++)
			{
				message = (MessageItem)WeShopMessageHistroyListView.getHistoryResult(listView).items.get(i);
				try
				{
					// Minutes from this message back to the cursor. With cursor 10:30 and message
					// 10:12 this gives 18, so the label is cleared; at 10:05 it gives 25 and the
					// label is kept. The cursor then moves to this message.
					long gap = (WeShopMessageHistroyListView.getDateFormat(listView).parse(WeShopMessageHistroyListView.getEarliestTime(listView)).getTime() - WeShopMessageHistroyListView.getDateFormat(listView).parse(message.time).getTime()) / 1000L / 60L;
					WeShopMessageHistroyListView.setEarliestTime(listView, message.time);
					if(gap < 20L)
						message.time = "";
				}
				catch(ParseException e)
				{
					// An unparseable time keeps its label and leaves the cursor where it was.
					e.printStackTrace();
				}
				// Inserting each item at index 0 stacks the page above the older rows, so the
				// page's first item ends up lowest.
				WeShopMessageHistroyListView.getMessages(listView).add(0, WeShopMessageHistroyListView.getHistoryResult(listView).items.get(i));
			}
			
			// more pages left: put a "load more" placeholder at the top
			if(WeShopMessageHistroyListView.getHistoryResult(listView).paging.pageCount > WeShopMessageHistroyListView.getPageIndex(listView)) {
				// A new item serves as the placeholder because rows with id 0 are treated
				// as "load more" here and in the adapter.
				MessageItem item = new MessageItem();
				WeShopMessageHistroyListView.getMessages(listView).add(0, item);
			}
			if(WeShopMessageHistroyListView.getPageIndex(listView) > 1)
			{
				listView.messageAdapter = (MessageAdapter)WeShopMessageHistroyListView.getListView(listView).getAdapter();
				listView.messageAdapter.messages = WeShopMessageHistroyListView.getMessages(listView);
				listView.messageAdapter.notifyDataSetChanged();
				// Selecting the position equal to the page's item count keeps the view near the
				// rows the user was reading, instead of jumping to the top.
				WeShopMessageHistroyListView.getListView(listView).setSelection(WeShopMessageHistroyListView.getHistoryResult(listView).items.size());
			} else
			{
				listView.messageAdapter = new MessageAdapter(listView, WeShopMessageHistroyListView.getActivity(listView), WeShopMessageHistroyListView.getMessages(listView));
				WeShopMessageHistroyListView.getListView(listView).setAdapter(listView.messageAdapter);
				// The first page scrolls to the bottom, where the first item of the page sits.
				WeShopMessageHistroyListView.getListView(listView).setSelection(listView.messageAdapter.getCount());
			}
		}
		// The flag and paging are updated even for an empty page. The server's page index replaces
		// the one that was requested.
		WeShopMessageHistroyListView.setLoading(listView, false);
		WeShopMessageHistroyListView.setPageCount(listView, WeShopMessageHistroyListView.getHistoryResult(listView).paging.pageCount);
		WeShopMessageHistroyListView.setPageIndex(listView, WeShopMessageHistroyListView.getHistoryResult(listView).paging.pageIndex);
	}
}
