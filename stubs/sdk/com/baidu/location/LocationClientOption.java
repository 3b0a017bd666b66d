/*
 * Stand-in for the Baidu location SDK's options (the SDK is not served by any registry): only
 * whether the GPS may be used.
 */
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;

	public void setOpenGps(boolean open) {
		openGps = open;
	}
}
