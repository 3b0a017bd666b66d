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

	public ProgressiveAsyncTask(BaseActivity paramBaseActivity)
	{
		this.activity = paramBaseActivity;
	}

	protected final Object doInBackground(Object[] paramArrayOfParams)
	{
		// params: total distance, step size (signed), split into whole steps
		Integer [] tmp = ((Integer []) paramArrayOfParams);
		// Ceiling division: 100 with a step of 30 gives 3 + 1 = 4 steps. A step of zero throws
		// ArithmeticException.
		int j = tmp [0].intValue() / Math.abs(tmp[1].intValue());
		if ((tmp[0].intValue() % Math.abs(tmp[1].intValue())) != 0)
			++j;
		int i = 0;
		while (true)
		{
			if (i >= j)
				return null;
			Integer[] arrayOfInteger = { tmp[0], tmp[1], Integer.valueOf(i + 1) };
			publishProgress(arrayOfInteger);
			++i;
		}
	}

	protected final void onPostExecute(Object paramObject)
	{
		BaseActivity.setScrolling(this.activity, false);
		super.onPostExecute((Void) paramObject);
	}

	protected final void onProgressUpdate(Object[] paramArrayOfProgress)
	{
		// the last step only moves the remaining distance
		Integer[] tmp = (Integer[]) paramArrayOfProgress;
		// For example, a total of 100, a step of 30 and index 4 give j = 100 - 120 = -20, so the
		// last move is 30 - 20 = 10.
		int i = Math.abs(tmp[1].intValue()) * tmp[2].intValue();
		int j = tmp[0].intValue() - i;
		if (tmp[1].intValue() < 0)
		{
			if (j > 0)
			{
				j = tmp[1].intValue();
				BaseActivity.scrollStep(this.activity, j);
				return;
			}
			j = -(Math.abs(tmp[1].intValue()) - Math.abs(j));
			BaseActivity.scrollStep(this.activity, j);
			return;
		}
		if (j > 0)
		{
			j = tmp[1].intValue();
			BaseActivity.scrollStep(this.activity, j);
			return;
		}
		j = Math.abs(tmp[1].intValue()) - Math.abs(j);
		BaseActivity.scrollStep(this.activity, j);
	}

	protected final void onPreExecute()
	{
		BaseActivity.setScrolling(this.activity, true);
		// onPreExecute runs on the UI thread, so this sets that thread's priority to -19.
		Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
