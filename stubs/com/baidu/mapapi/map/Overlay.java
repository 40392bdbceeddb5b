/*
 * Stand-in for Baidu's map overlay base (com.baidu.mapapi.map.Overlay, map SDK 2.x): something the
 * stand-in MapView draws over the map and offers taps to.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {
	abstract void draw(Canvas canvas, MapView mapView);

	/** True when the overlay took the tap at p. */
	public abstract boolean onTap(GeoPoint p, MapView mapView);
}
