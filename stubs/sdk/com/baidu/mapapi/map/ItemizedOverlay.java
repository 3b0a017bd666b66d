/*
 * Stand-in for the Baidu map SDK's marker overlay (the SDK is not served by any registry): it
 * draws its marker at each item's point (the point at the marker's bottom centre) and turns a tap
 * inside a marker into onTap(index).
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	private final Drawable marker;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	private Rect bounds(int index, MapView mapView) {
		Point p = mapView.getProjection().toPixels(items.get(index).getPoint(), null);
		Rect r = marker.getBounds();
		return new Rect(p.x - r.width() / 2, p.y - r.height(), p.x + r.width() - r.width() / 2, p.y);
	}

	@Override
	void draw(Canvas canvas, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			marker.setBounds(bounds(i, mapView));
			marker.draw(canvas);
			marker.setBounds(0, 0, marker.getBounds().width(), marker.getBounds().height());
		}
	}

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point p = mapView.getProjection().toPixels(point, null);
		for (int i = items.size() - 1; i >= 0; i--) {
			if (bounds(i, mapView).contains(p.x, p.y)) {
				return onTap(i);
			}
		}
		return false;
	}
}
