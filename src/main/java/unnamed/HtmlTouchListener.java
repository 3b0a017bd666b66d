/*
 * Touch listener on the HTML mode view. When auto-hide is on and the top bar is visible, a touch
 * hides the bar and shows the home and more buttons instead. Every down or up event also gives the
 * touched view focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2543412.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener
{
	private HtmlModeContainer holder;
	
	HtmlTouchListener(HtmlModeContainer htmlModeContainer)
	{
		holder = htmlModeContainer;
	}
	
	public final boolean onTouch(View view, MotionEvent motionEvent)
	{
		if (holder.host.activity.webModeInfo.autoHideTopBar&&HtmlModeActivity.getTopBar(holder.host.activity).getVisibility()==View.VISIBLE)
		{
			HtmlModeActivity.getTopBar(holder.host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getNavHome(holder.host.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getNavMore(holder.host.activity).setVisibility(View.VISIBLE);
		}
		switch (motionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus())
			view.requestFocus();
			break;
			
		}
		// Returning false leaves the event to the view, so scrolling and clicks still work.
		return false;
	}
}
