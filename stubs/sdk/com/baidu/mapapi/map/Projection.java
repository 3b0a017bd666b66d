/*
 * Stand-in for the Baidu map SDK's projection (the SDK is not served by any registry): the map view's
 * centre is at the view's centre, and zoom level z shows 256 * 2^z pixels per 360 degrees.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	private double scale() {
		return 256 * Math.pow(2, mapView.getZoomLevel()) / 360e6;
	}

	public Point toPixels(GeoPoint point, Point out) {
		Point p = out != null ? out : new Point();
		GeoPoint c = mapView.getMapCenter();
		p.x = mapView.getWidth() / 2 + (int) Math.round((point.getLongitudeE6() - c.getLongitudeE6()) * scale());
		p.y = mapView.getHeight() / 2 - (int) Math.round((point.getLatitudeE6() - c.getLatitudeE6()) * scale());
		return p;
	}

	public GeoPoint fromPixels(int x, int y) {
		GeoPoint c = mapView.getMapCenter();
		return new GeoPoint(c.getLatitudeE6() - (int) Math.round((y - mapView.getHeight() / 2) / scale()),
				c.getLongitudeE6() + (int) Math.round((x - mapView.getWidth() / 2) / scale()));
	}
}
