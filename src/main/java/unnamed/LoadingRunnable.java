package unnamed;

import android.view.View;

/**
 * Shows or hides a loading view on the UI thread.
 */
public final class LoadingRunnable implements Runnable
{
	private View view;
	private boolean visible;

	public LoadingRunnable(View view, boolean visible)
	{
		this.view = view;
		this.visible = visible;
	}

	public final void run()
	{
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
