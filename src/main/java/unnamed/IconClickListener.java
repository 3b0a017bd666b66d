package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.HtmlModeActivity;

/**
 * Runs the first action item and cancels the pending timeout.
 */
final class IconClickListener implements View.OnClickListener
{
	private IconLoadTask _obj;
	
	IconClickListener(IconLoadTask loadTask)
	{
		this._obj = loadTask;
	}

	public final void onClick(View view)
	{
		// Only the first item is used, and an empty list does nothing.
		if (this._obj.items.size() > 0)
		{
			ActionHandler.handle(this._obj.activity, (ActionItem)this._obj.items.get(0),null);
			_obj.activity.handler.removeCallbacks(HtmlModeActivity.getTimeoutTask(_obj.activity));
			HtmlModeActivity.getBottomBar(_obj.activity).setVisibility(8);
		}
	}
}
