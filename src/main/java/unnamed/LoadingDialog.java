package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A small modal spinner shown while an action loads.
 */
public final class LoadingDialog extends Dialog
{
	private LoadingDialog(Context context)
	{
		super(context);
		requestWindowFeature(1);
		setContentView(new ProgressBar(context));
	}

	public static LoadingDialog create(Context context)
	{
		return new LoadingDialog(context);
	}
}
