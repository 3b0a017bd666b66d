/*
 * Stand-in for the Google maps marker (play-services-maps is not used here; see the README): a point
 * with a title, whose info window the map view shows on a tap.
 */
package com.google.android.gms.maps.model;

public final class Marker {
	private final MarkerOptions options;
	public boolean infoWindowShown;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public String getTitle() {
		return options.title;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}
}
