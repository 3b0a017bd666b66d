package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

/**
 * A tap on an avatar (of a comment or a chat message) opens that user's profile action.
 */
public final class AvatarClickListener implements View.OnClickListener
{
	private Context context;
	private ActionItem userAction;

	public AvatarClickListener(ItemAdapter adapter, CommentData comment)
	{
		this.context = WeShopDetailPageView.getActivity(adapter.page);
		this.userAction = comment.userAction;
	}

	public AvatarClickListener(MessageAdapter adapter, MessageItem message)
	{
		this.context = adapter.activity;
		this.userAction = message.userAction;
	}

	@Override
	public final void onClick(View v)
	{
		ActionHandler.handle(context, userAction, null);
	}
}
