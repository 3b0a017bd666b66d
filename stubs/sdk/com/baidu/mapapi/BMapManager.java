/*
 * Stand-in for the Baidu map SDK's manager (the SDK is not served by any registry). Its init is the
 * SDK's key check, a licence check: this stand-in always refuses the key, reporting permission
 * state 0 to the listener.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		listener.onGetPermissionState(0);
		return false;
	}
}
