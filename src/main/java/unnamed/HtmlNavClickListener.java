package unnamed;

import android.view.View;

import cn.ralrotra.client2543412.HtmlModeActivity;

/**
 * The top bar of the web page screen: back, forward and reload of the page, and close.
 */
final class HtmlNavClickListener implements View.OnClickListener
{
	private HtmlModeActivity activity;

	HtmlNavClickListener(HtmlModeActivity htmlModeActivity)
	{
		activity = htmlModeActivity;
	}

	public final void onClick(View view)
	{
		if (view == HtmlModeActivity.getNavBack(activity))
		{
			activity.webView.goBack();
		}
		else if (view == HtmlModeActivity.getNavForward(activity))
		{
			activity.webView.goForward();
		}
		else if (view == HtmlModeActivity.getNavRefresh(activity))
		{
			activity.webView.reload();
		}
		else if (view == HtmlModeActivity.getNavClose(activity))
		{
			activity.finish();
		}
	}
}
