/*
 * Sends the input bar's text as a new message from a background thread. It then posts the outcome
 * to the history view's handler: SendSuccessRunnable with the parsed reply, or SendFailureRunnable
 * with the reply, or with null when any exception occurs.
 */
package unnamed;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendTask
implements Runnable
{
	final MessageHistoryHolder listHolder;
	
	public MessageSendTask(MessageHistoryHolder listHolder)
	{
		this.listHolder = listHolder;
	}
	
	@Override
	public final void run()
	{
		try
		{
			BaseActivity context = WeShopMessageHistroyListView.getActivity(listHolder.listView);
			String param = WeShopMessageHistroyListView.getActionItem(listHolder.listView).actionParam;
			String message = WeShopMessageHistroyListView.getInputBar(listHolder.listView).getMessage();
			
			// The param is appended as the raw query string, and only the message text is
			// URL-encoded.
			String url = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsMsgAdd." + AppConfig.extension + "?" + param + "&Msg=" + URLEncoder.encode(message) + AppConfig.getParams(context);
			String responseJson = HttpClient.request(context, url, 0, true, false);
			// Parsing happens inside the try, so a reply that cannot be parsed also reaches the
			// catch and is shown as a network error.
			MessageResponse result = new MessageResponse(responseJson);
			
			if (!result.status.success)
				WeShopMessageHistroyListView.getHandler(listHolder.listView).post(new SendFailureRunnable(this, result));
			else
				WeShopMessageHistroyListView.getHandler(listHolder.listView).post(new SendSuccessRunnable(this, result));
		} catch (Exception e)
		{
			e.printStackTrace();
			WeShopMessageHistroyListView.getHandler(listHolder.listView).post(new SendFailureRunnable(this, null));
		}
	}
}
