/*
 * Appends a sent message to the history list on the UI thread, then clears the input bar. Its time
 * label is cleared when it follows the latest shown message by less than 20 minutes. latestTime is
 * shared with MessageListRefresher, which seeds it from page 1.
 */
package unnamed;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class SendSuccessRunnable implements Runnable
{
	private MessageSendTask task;
	private MessageResponse response;
	
	SendSuccessRunnable(MessageSendTask task, MessageResponse response) {
		this.task = task;
		this.response = response;
	}
	
	@Override
	public final void run()
	{
		try {
			// With no latest time recorded, the gap is measured from the epoch, so it is large and
			// the label is kept.
			long latestTime = 0;
			if (WeShopMessageHistroyListView.getLatestTime(task.listHolder.listView) != null && !WeShopMessageHistroyListView.getLatestTime(task.listHolder.listView).equals("")) {
				latestTime = WeShopMessageHistroyListView.getDateFormat(task.listHolder.listView).parse(WeShopMessageHistroyListView.getLatestTime(task.listHolder.listView)).getTime();
			}
			// With latest 14:00 and sent 14:15 the gap is 15 minutes, so the label is cleared. If
			// a parse fails, the label and latestTime stay unchanged, but the message is still
			// appended.
			long gap = (WeShopMessageHistroyListView.getDateFormat(task.listHolder.listView).parse(response.item.time).getTime() - latestTime) / 1000L / 60L;
			WeShopMessageHistroyListView.setLatestTime(task.listHolder.listView, response.item.time);
			// hide the time when it is less than 20 minutes after the previous message
			if (gap < 20L) response.item.time = "";
		} catch (ParseException e) {
			e.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(task.listHolder.listView).add(response.item);
		
		// With no adapter yet, one is built over the shared list. Otherwise the list is refreshed
		// and scrolled to the new last row.
		if (task.listHolder.listView.messageAdapter == null) {
			task.listHolder.listView.messageAdapter = new MessageAdapter(task.listHolder.listView, WeShopMessageHistroyListView.getActivity(task.listHolder.listView), WeShopMessageHistroyListView.getMessages(task.listHolder.listView));
			WeShopMessageHistroyListView.getListView(task.listHolder.listView).setAdapter(task.listHolder.listView.messageAdapter);
		} else {
			task.listHolder.listView.messageAdapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(task.listHolder.listView).setSelection(WeShopMessageHistroyListView.getMessages(task.listHolder.listView).size()-1);
		}
		WeShopMessageHistroyListView.getInputBar(task.listHolder.listView).setMessage("");
	}
}
