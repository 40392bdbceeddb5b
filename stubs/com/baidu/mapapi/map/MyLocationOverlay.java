/*
 * Stand-in for Baidu's "my location" overlay (com.baidu.mapapi.map.MyLocationOverlay, map SDK
 * 2.x): a dot at the last fix inside its accuracy circle, and with the compass on, a line toward
 * the heading.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
	private final MapView mapView;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LocationData data;
	private boolean compass = false;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
		mapView.refresh();
	}

	public void enableCompass() {
		compass = true;
		mapView.refresh();
	}

	public void disableCompass() {
		compass = false;
		mapView.refresh();
	}

	@Override
	void draw(Canvas canvas, MapView view) {
		if (data == null)
			return;
		Point at = view.toPixels(new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)));
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x302060FF);
		canvas.drawCircle(at.x, at.y, view.metresToPixels(data.accuracy, data.latitude), paint);
		paint.setColor(Color.BLUE);
		canvas.drawCircle(at.x, at.y, 8, paint);
		if (compass) {
			paint.setStrokeWidth(3);
			double angle = Math.toRadians(data.direction);
			canvas.drawLine(at.x, at.y, at.x + (float) (30 * Math.sin(angle)), at.y - (float) (30 * Math.cos(angle)), paint);
		}
	}

	/** Taps on the location dot are left to the map. */
	@Override
	public boolean onTap(GeoPoint p, MapView view) {
		return false;
	}
}
