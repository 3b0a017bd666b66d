/*
 * Turns a list of MessageInfo into conversation rows. Each getView call builds a new row: an
 * avatar, then name, last message and time stacked. It loads the avatar at a fixed size and binds
 * a click that hands the row's action to ActionHandler. The adapter keeps the list it was given
 * rather than a copy.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.view.WeShopMessageLastListView;

import java.util.ArrayList;

/**
 * The rows of the conversation list: avatar, name with the unread count, last message and time. A
 * row opens its chat (action type 240) for its result.
 */
public final class MessageLastListAdapter extends BaseAdapter
{
	private WeShopMessageLastListView listView;
	private BaseActivity activity;
	private Bitmap defaultAvatar;
	/**
	 * Raw list; getView casts each element to MessageInfo, so any other element type throws a
	 * ClassCastException.
	 */
	private ArrayList messages;
	private int avatarSize;

	public MessageLastListAdapter(WeShopMessageLastListView listView, BaseActivity activity, Object defaultAvatar, ArrayList messages)
	{
		this.listView = listView;
		this.activity = activity;
		this.defaultAvatar = (Bitmap) defaultAvatar;
		this.messages = messages;
		// 48dp is converted to pixels once, for example 96 px at density 2. That size serves as
		// the avatar's layout box and as the image request size.
		avatarSize = DensityUtil.dip2px(activity, 48F);
	}

	@Override
	public final int getCount()
	{
		return messages.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return messages.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// Positions serve as ids, so an id follows the position and not the conversation when the
		// list changes.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		// The recycled view argument is ignored; every call builds a fresh row.
		final MessageInfo message = (MessageInfo) messages.get(position);
		LinearLayout row = new LinearLayout(activity);
		ImageView avatar = new ImageView(activity);
		row.addView(avatar, avatarSize, avatarSize);
		LinearLayout texts = new LinearLayout(activity);
		texts.setOrientation(LinearLayout.VERTICAL);
		row.addView(texts);
		TextView name = new TextView(activity);
		// The unread count is appended only when it is positive: 3 gives "name (3)", while 0 gives
		// just the name.
		name.setText(message.unread > 0 ? message.name + " (" + message.unread + ")" : message.name);
		texts.addView(name);
		TextView content = new TextView(activity);
		content.setText(message.content);
		texts.addView(content);
		TextView time = new TextView(activity);
		time.setText(message.time);
		texts.addView(time);
		activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, message.avatarUrl, avatarSize, avatarSize), avatar, defaultAvatar, avatarSize, avatarSize, null, 0);
		row.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// message is final so each row's listener keeps its own conversation.
				ActionHandler.handle(activity, message.action, null);
			}
		});
		return row;
	}
}
