package unnamed;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * A page of an embedded web view has loaded: its title becomes the title of the page around it.
 */
final class InnerWebViewPageFinishedRunnable implements Runnable
{
	private InnerWebViewClient client;

	InnerWebViewPageFinishedRunnable(InnerWebViewClient innerWebViewClient)
	{
		client = innerWebViewClient;
	}

	public final void run()
	{
		((BaseActivity) client.webView.context).setHeader(client.webView.OrgTitle, null);
	}
}
