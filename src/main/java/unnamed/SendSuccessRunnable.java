package unnamed;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

import java.text.ParseException;

/**
 * Appends a freshly sent message to the chat and decides whether its timestamp is displayed.
 */
final class SendSuccessRunnable implements Runnable
{
	private MessageSendTask outer;
	private MessageResponse response;
	
	SendSuccessRunnable(MessageSendTask outer, MessageResponse response) {
		this.outer = outer;
		this.response = response;
	}
	
	@Override
	public final void run()
	{
		try {
			// Stays 0 when there is no earlier time, so the gap counts from the epoch and the time
			// is always shown.
			long firstMessageTime = 0;
			if (WeShopMessageHistroyListView.getLatestTime(outer.listHolder.listView) != null && !WeShopMessageHistroyListView.getLatestTime(outer.listHolder.listView).equals("")) {
				firstMessageTime = WeShopMessageHistroyListView.getDateFormat(outer.listHolder.listView).parse(WeShopMessageHistroyListView.getLatestTime(outer.listHolder.listView)).getTime();
			}
			// Gap in whole minutes, with truncation. For example, 10:00 then 10:15 gives 15, so
			// the time is hidden; 10:00 then 10:25 gives 25, so it is shown.
			long currentTime = (WeShopMessageHistroyListView.getDateFormat(outer.listHolder.listView).parse(response.item.time).getTime() - firstMessageTime) / 1000L / 60L;
			// Stores the server's time before it is blanked below, so the next gap is still
			// measured correctly.
			WeShopMessageHistroyListView.setLatestTime(outer.listHolder.listView, response.item.time);
			// hide the time when it is less than 20 minutes after the previous message
			if (currentTime < 20L) response.item.time = "";
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// On a ParseException the item is still added, with its time left as received.
		WeShopMessageHistroyListView.getMessages(outer.listHolder.listView).add(response.item);
		
		// The first message creates the adapter; later ones just refresh it and scroll to the
		// newest row.
		if (outer.listHolder.listView.messageAdapter == null) {
			outer.listHolder.listView.messageAdapter = new MessageAdapter(outer.listHolder.listView, WeShopMessageHistroyListView.getActivity(outer.listHolder.listView), WeShopMessageHistroyListView.getMessages(outer.listHolder.listView));
			WeShopMessageHistroyListView.getListView(outer.listHolder.listView).setAdapter(outer.listHolder.listView.messageAdapter);
		} else {
			outer.listHolder.listView.messageAdapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(outer.listHolder.listView).setSelection(WeShopMessageHistroyListView.getMessages(outer.listHolder.listView).size()-1);
		}
		// The input is cleared only after a successful send.
		WeShopMessageHistroyListView.getInputBar(outer.listHolder.listView).setMessage("");
	}
}
