/*
 * Stand-in for Baidu's map controller (com.baidu.mapapi.map.MapController, map SDK 2.x): moves and
 * zooms the stand-in MapView.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.refresh();
	}

	/** Baidu's levels run from 3 (the country) to 19 (a street). */
	public int setZoom(int level) {
		mapView.zoom = Math.max(3, Math.min(19, level));
		mapView.refresh();
		return mapView.zoom;
	}

	/** Whether taps reach the overlays. */
	public void enableClick(boolean enabled) {
		mapView.clickEnabled = enabled;
	}

	/** Moves to the point; the stand-in does not animate, so the message is sent at once. */
	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null)
			done.sendToTarget();
	}
}
