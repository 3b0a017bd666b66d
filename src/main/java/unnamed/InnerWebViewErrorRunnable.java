package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2543412.R;

/**
 * Tells of a page of an embedded web view that failed to load, with the web view's reason.
 */
final class InnerWebViewErrorRunnable implements Runnable
{
	private InnerWebViewClient client;
	private String description;

	InnerWebViewErrorRunnable(InnerWebViewClient innerWebViewClient, String description)
	{
		client = innerWebViewClient;
		this.description = description;
	}

	public final void run()
	{
		Toast.makeText(client.webView.context, client.webView.context.getString(R.string.loaderror) + ": " + description, Toast.LENGTH_LONG).show();
	}
}
