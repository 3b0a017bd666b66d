package unnamed;

import android.os.Binder;

import cn.ralrotra.client2543412.CheckNewService;

/**
 * The binder CheckNewService hands to a client that binds to it.
 */
public final class CheckBinder extends Binder
{
	private CheckNewService service;

	public CheckBinder(CheckNewService service)
	{
		this.service = service;
	}
}
