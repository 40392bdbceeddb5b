/*
 * Stand-in for Baidu's map marker item (com.baidu.mapapi.map.OverlayItem, map SDK 2.x): where the
 * marker stands. The stand-in shows no title or snippet, so it keeps neither.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {
	private final GeoPoint point;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
	}

	public GeoPoint getPoint() {
		return point;
	}
}
