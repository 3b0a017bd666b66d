/*
 * Stand-in for the Google maps view (play-services-maps is not used here; see the README). No map
 * tiles: a plain background with a dot per marker around the camera's target (zoom z shows 256 * 2^z
 * pixels per 360 degrees); a tap on a marker shows its info window above it, a tap elsewhere hides it.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap(this);
	private Marker shown;
	private View infoWindow;

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(0xFFE3EAF2);
	}

	public GoogleMap getMap() {
		return map;
	}

	public Point toScreenLocation(LatLng point) {
		double scale = 256 * Math.pow(2, map.zoom) / 360;
		return new Point(getWidth() / 2 + (int) Math.round((point.longitude - map.target.longitude) * scale),
				getHeight() / 2 - (int) Math.round((point.latitude - map.target.latitude) * scale));
	}

	void showInfoWindow(Marker marker) {
		if (shown != null) {
			shown.infoWindowShown = false;
			removeView(infoWindow);
		}
		shown = marker;
		infoWindow = marker == null || map.adapter == null ? null : map.adapter.getInfoWindow(marker);
		if (infoWindow != null) {
			marker.infoWindowShown = true;
			addView(infoWindow, new LayoutParams(-2, -2));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFFD32F2F);
		for (Marker marker : map.markers) {
			Point p = toScreenLocation(marker.getPosition());
			canvas.drawCircle(p.x, p.y, 12, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Marker hit = null;
			for (Marker marker : map.markers) {
				Point p = toScreenLocation(marker.getPosition());
				if (Math.hypot(p.x - event.getX(), p.y - event.getY()) <= 24) {
					hit = marker;
				}
			}
			showInfoWindow(hit);
		}
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (infoWindow != null) {
			Point p = toScreenLocation(shown.getPosition());
			int w = infoWindow.getMeasuredWidth();
			infoWindow.layout(p.x - w / 2, p.y - 12 - infoWindow.getMeasuredHeight(), p.x - w / 2 + w, p.y - 12);
		}
	}
}
