package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of an options row. It consumes nothing, so the row's click listener still runs.
 */
final class OptionTouchListener implements View.OnTouchListener
{
	OptionTouchListener(OptionListAdapter optionListAdapter, int position)
	{
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		return false;
	}
}
