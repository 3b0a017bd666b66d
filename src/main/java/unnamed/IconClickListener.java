/*
 * Click handler for the loaded advert icon. It runs the first action item through ActionHandler,
 * cancels the pending timeout task and hides the bottom bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener
{
	private IconLoadTask task;
	
	IconClickListener(IconLoadTask loadTask)
	{
		this.task = loadTask;
	}

	public final void onClick(View view)
	{
		// With an empty item list the click does nothing.
		if (this.task.items.size() > 0)
		{
			ActionHandler.handle(this.task.activity, (ActionItem)this.task.items.get(0),null);
			task.activity.handler.removeCallbacks(HtmlModeActivity.getTimeoutTask(task.activity));
			HtmlModeActivity.getBottomBar(task.activity).setVisibility(View.GONE);
		}
	}
}
