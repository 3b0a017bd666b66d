/*
 * Map SDK callback that logs network and permission reports and shows a long network-error toast.
 * A network-state error always shows the toast. A permission-state report shows the toast and
 * marks the map key invalid only when the error code is 0.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MyGeneralListener implements MKGeneralListener
{
	public final void onGetNetworkState(final int error)
	{
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + error);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
	}

	public final void onGetPermissionState(final int error)
	{
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + error);
		if (error == 0)
		{
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), 1).show();
			MyApplication.instance.mapKeyValid = false;
		}
	}
}
