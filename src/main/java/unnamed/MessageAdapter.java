/*
 * Feeds the message-history list. Each MessageItem becomes a bubble row laid out by whether it is
 * the user's own, and an item with id 0 becomes a "load more" row. Bubble rows are recycled
 * through a MessageViewHolder kept in the view's tag, so a null tag marks a placeholder row.
 * MessageListRefresher swaps in the shared message list and notifies the adapter. Clicks on the
 * placeholder and on photo buttons go back to the history view through EmptyItemClickListener and
 * MessageClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2543412.BaseActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageAdapter
extends BaseAdapter
{
	ArrayList messages;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * View type ids returned by getItemViewType; they must stay between 0 and getViewTypeCount()
	 * minus 1.
	 */
	private int senderViewType = 0;
	private int receiverViewType = 1;
	private int avatarSize;
	final WeShopMessageHistroyListView listView;
	
	public MessageAdapter(WeShopMessageHistroyListView listView, BaseActivity activity, ArrayList messages)
	{
		super();
		this.listView = listView;
		this.activity = activity;
		this.messages = messages;
		inflater = LayoutInflater.from(activity);
		// Avatar edge in pixels for 48dp. It is used both as the requested image size and as the
		// display size.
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
		return position;
	}
	
	@Override
	public final int getItemViewType(int position)
	{
		// Own messages get type 0 and others type 1, so the list recycles a row only into a row of
		// the same side.
		return ((MessageItem)messages.get(position)).mine ? senderViewType : receiverViewType;
	}
	
	@Override
	public final int getViewTypeCount()
	{
		return 2;
	}
	
	@Override
	public final View getView(int index, View view, ViewGroup parent)
	{
		final MessageItem message = (MessageItem)messages.get(index);
		// A nonzero id marks a real message row; zero marks the placeholder.
		if(message.id != 0L)
		{
			MessageViewHolder holder;
			// A recycled view with no tag is a placeholder row and cannot hold a bubble, so a new
			// layout is inflated.
			if(view == null || view.getTag() == null)
			{
				holder = new MessageViewHolder(listView);
				view = message.mine ? View.inflate(activity, R.layout.message_item_mine, null) : View.inflate(activity, R.layout.message_item_other, null);
				holder.timeView = (TextView)view.findViewById(R.id.msg_time);
				holder.avatarView = (ImageView)view.findViewById(R.id.msg_avatar);
				view.findViewById(R.id.msg_bubble);
				holder.contentView = (TextView)view.findViewById(R.id.msg_content);
				view.findViewById(R.id.msg_photo_box);
				holder.photoButton = (ImageView)view.findViewById(R.id.msg_photo);
				view.setTag(holder);
			} else
			{
				holder = (MessageViewHolder)view.getTag();
			}
			// Every bind sets the avatar and a new click listener, since a recycled row still
			// carries the previous message's.
			activity.imageLoader.display(activity, ApiClient.resolveUrl(activity, message.avatarUrl, avatarSize, avatarSize), holder.avatarView, activity.defaultAvatar, avatarSize, avatarSize, null, 0);
			holder.avatarView.setOnClickListener(new AvatarClickListener(this, message));
			if(message.content != null && !message.content.equals(""))
			{
				holder.contentView.setVisibility(View.VISIBLE);
				// Text bubbles are capped at half the screen width.
				holder.contentView.setMaxWidth(activity.screenWidth / 2);
				holder.contentView.setText(message.content);
			} else
			{
				holder.contentView.setVisibility(View.GONE);
			}
			// An empty time means MessageListRefresher or SendSuccessRunnable cleared it, because
			// the message came within 20 minutes of its neighbour.
			if(message.time.equals(""))
				holder.timeView.setVisibility(View.GONE);
			else
			{
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(message.time);
			}
			// photoButton appears only for messages with a nonzero photoId. Clicking it opens the
			// matching photo panel.
			if(message.photoId == 0L)
				holder.photoButton.setVisibility(View.GONE);
			else
			{
				holder.photoButton.setVisibility(View.VISIBLE);
				holder.photoButton.setOnClickListener(new MessageClickListener(this, message));
			}
		} else
		// While a page loads, a shown placeholder row is kept; a message row or none is never returned for it.
		if(view == null || view.getTag() != null || !WeShopMessageHistroyListView.isLoading(listView))
		{
			// "load more" row
			view = inflater.inflate(R.layout.load_more_item, null);
			// A freshly inflated placeholder shows its spinner and hides the card's other parts.
			// Its click listener loads the next page.
			view.findViewById(R.id.more_progress).setVisibility(View.VISIBLE);
			view.findViewById(R.id.more_hidden1).setVisibility(View.GONE);
			view.findViewById(R.id.more_hidden5).setVisibility(View.GONE);
			view.findViewById(R.id.more_hidden3).setVisibility(View.GONE);
			view.findViewById(R.id.more_hidden4).setVisibility(View.GONE);
			view.findViewById(R.id.more_hidden2).setVisibility(View.GONE);
			view.findViewById(R.id.cardTitle).setVisibility(View.GONE);
			view.setOnClickListener(new EmptyItemClickListener(this));
		}
		// A placeholder row passed back while a load runs is returned unchanged, so its spinner
		// state survives.
		return view;
	}
}
