/*
 * Stand-in for the Baidu map SDK's general listener (the SDK is not served by any registry): the
 * map manager reports its network and key (licence) checks to it.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
