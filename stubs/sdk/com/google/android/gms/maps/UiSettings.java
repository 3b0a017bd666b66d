/*
 * Stand-in for the Google maps UI settings (play-services-maps is not used here; see the README).
 */
package com.google.android.gms.maps;

public final class UiSettings {
	boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public boolean isCompassEnabled() {
		return compassEnabled;
	}
}
