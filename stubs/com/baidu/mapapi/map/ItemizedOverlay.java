/*
 * Stand-in for Baidu's marker overlay (com.baidu.mapapi.map.ItemizedOverlay, map SDK 2.x): draws
 * one marker per item, its bottom centre on the item's point, and passes a tap on a marker to
 * onTap(index).
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Baidu's ItemizedOverlay is generic in its item type; this one holds plain OverlayItems only.
 */
public class ItemizedOverlay extends Overlay {
	private final Drawable marker;
	private final MapView mapView;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
		mapView.refresh();
	}

	/** Called with the index of the tapped item; an overlay that does not override it takes no tap. */
	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint p, MapView view) {
		Point tap = view.toPixels(p);
		// the last drawn marker lies on top
		for (int i = items.size() - 1; i >= 0; i--) {
			Rect r = markerBounds(view, items.get(i));
			// edges included: a tap on the point itself hits its marker
			if (tap.x >= r.left && tap.x <= r.right && tap.y >= r.top && tap.y <= r.bottom)
				return onTap(i);
		}
		return false;
	}

	@Override
	void draw(Canvas canvas, MapView view) {
		for (OverlayItem item : items) {
			Rect bounds = markerBounds(view, item);
			canvas.save();
			canvas.translate(bounds.left, bounds.top);
			marker.draw(canvas);
			canvas.restore();
		}
	}

	private Rect markerBounds(MapView view, OverlayItem item) {
		Point at = view.toPixels(item.getPoint());
		int w = marker.getBounds().width();
		int h = marker.getBounds().height();
		return new Rect(at.x - w / 2, at.y - h, at.x - w / 2 + w, at.y);
	}
}
