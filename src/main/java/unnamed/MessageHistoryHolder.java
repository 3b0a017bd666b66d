package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

/**
 * The chat's send button: sends the typed message on a background thread.
 */
public final class MessageHistoryHolder
implements android.view.View.OnClickListener
{
	final WeShopMessageHistroyListView listView;

	public MessageHistoryHolder(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void onClick(View view)
	{
		new Thread(new MessageSendTask(this)).start();
	}
}
