package unnamed;

/**
 * UI side of a deleted comment: the row goes from the list.
 */
final class ItemActionDoneTask implements Runnable
{
	private ItemActionTask task;

	ItemActionDoneTask(ItemActionTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		task.parent.adapter.items.remove(task.parent.comment);
		task.parent.adapter.notifyDataSetChanged();
	}
}
