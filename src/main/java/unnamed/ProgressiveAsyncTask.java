package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2543412.BaseActivity;

/**
 * Scrolls in whole steps. The params are the total distance and the signed step size. Each
 * progress update moves one step on the UI thread.
 */
public final class ProgressiveAsyncTask extends AsyncTask
{
	private BaseActivity activity;

	public ProgressiveAsyncTask(BaseActivity activity)
	{
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		// params: total distance, step size (signed), split into whole steps
		Integer[] values = (Integer[]) params;
		// Ceiling division: 100 with a step of 30 gives 3 + 1 = 4 steps. A step of zero throws
		// ArithmeticException.
		int steps = values[0] / Math.abs(values[1]);
		if ((values[0] % Math.abs(values[1])) != 0)
			++steps;
		int step = 0;
		while (true)
		{
			if (step >= steps)
				return null;
			publishProgress(new Integer[] { values[0], values[1], step + 1 });
			++step;
		}
	}

	protected final void onPostExecute(Object result)
	{
		BaseActivity.setScrolling(this.activity, false);
		super.onPostExecute(result);
	}

	protected final void onProgressUpdate(Object[] progress)
	{
		// the last step only moves the remaining distance
		Integer[] values = (Integer[]) progress;
		// For example, a total of 100, a step of 30 and index 4 give distance = 100 - 120 = -20, so
		// the last move is 30 - 20 = 10.
		int moved = Math.abs(values[1]) * values[2];
		int distance = values[0] - moved;
		if (values[1] < 0)
		{
			if (distance > 0)
			{
				distance = values[1];
				BaseActivity.scrollStep(this.activity, distance);
				return;
			}
			distance = -(Math.abs(values[1]) - Math.abs(distance));
			BaseActivity.scrollStep(this.activity, distance);
			return;
		}
		if (distance > 0)
		{
			distance = values[1];
			BaseActivity.scrollStep(this.activity, distance);
			return;
		}
		distance = Math.abs(values[1]) - Math.abs(distance);
		BaseActivity.scrollStep(this.activity, distance);
	}

	protected final void onPreExecute()
	{
		BaseActivity.setScrolling(this.activity, true);
		// onPreExecute runs on the UI thread, so this sets that thread's priority to -19.
		Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
