/*
 * On a tap, hands this listener, with its adapter and comment, to ItemActionTask and runs it on a
 * new thread. The position argument is not kept.
 */
package unnamed;

import android.view.View;

/**
 * Deletes one's own comment on a worker thread (ItemActionTask).
 */
public final class CommentDeleteClickListener implements View.OnClickListener
{
	final ItemAdapter adapter;
	final CommentData comment;

	public CommentDeleteClickListener(ItemAdapter adapter, CommentData comment, int position)
	{
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v)
	{
		new Thread(new ItemActionTask(this)).start();
	}
}
