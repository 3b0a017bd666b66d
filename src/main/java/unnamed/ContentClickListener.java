package unnamed;

import android.view.View;

/**
 * Opens a content item of the grid: its default action, or else its first.
 */
final class ContentClickListener implements View.OnClickListener
{
	private ContentGridAdapter adapter;
	private ContentItem2 item;

	ContentClickListener(ContentGridAdapter owner, ContentItem2 contentItem)
	{
		adapter = owner;
		item = contentItem;
	}

	public final void onClick(View v)
	{
		if (item.actions == null || item.actions.size() == 0)
		{
			return;
		}
		ActionItem action = item.actions.get(0);
		for (int i = 0; i < item.actions.size(); i++)
		{
			if (item.actions.get(i).isDefault)
			{
				action = item.actions.get(i);
				break;
			}
		}
		ActionHandler.handle(adapter.activity, action, null);
	}
}
