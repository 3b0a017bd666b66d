/*
 * Builds a dialog with no title whose only content is a spinner; callers get it from create, show
 * it before the work and dismiss it after.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A small modal spinner shown while an action loads.
 */
public final class LoadingDialog extends Dialog
{
	private LoadingDialog(Context context)
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(context));
	}

	public static LoadingDialog create(Context context)
	{
		return new LoadingDialog(context);
	}
}
