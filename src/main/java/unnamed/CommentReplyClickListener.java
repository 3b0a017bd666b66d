package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.view.WeShopDetailPageView;

/**
 * Starts a reply to a comment: the input gets "@name: " and the comment and its author become the
 * reply target (SearchTask drops them once the prefix is gone from the input).
 */
public final class CommentReplyClickListener implements View.OnClickListener
{
	private ItemAdapter adapter;
	private CommentData comment;

	public CommentReplyClickListener(ItemAdapter adapter, CommentData comment, int position)
	{
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v)
	{
		String prefix = "@" + comment.userName + ": ";
		WeShopDetailPageView.setReplyPrefix(adapter.page, prefix);
		WeShopDetailPageView.setReplyCommentId(adapter.page, comment.id);
		WeShopDetailPageView.setReplyUserId(adapter.page, comment.userId);
		WeShopDetailPageView.getCommentInput(adapter.page).setText(prefix);
		WeShopDetailPageView.getCommentInput(adapter.page).setSelection(prefix.length());
		WeShopDetailPageView.getCommentInput(adapter.page).requestFocus();
	}
}
