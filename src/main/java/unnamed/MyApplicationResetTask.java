/*
 * Runnable that marks the application as no longer active through MyApplication.setActive.
 */
package unnamed;

import cn.ralrotra.client2543412.MyApplication;

public final class MyApplicationResetTask implements Runnable
{
	private MyApplication myapp;
	public MyApplicationResetTask(MyApplication myApplication)
	{
		this.myapp = myApplication;
	}
	public final void run()
	{
		MyApplication.setActive(myapp, false);
	}
}
