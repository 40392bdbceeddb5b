/*
 * Stand-in for Baidu's map view (com.baidu.mapapi.map.MapView, map SDK 2.x). It draws no map tiles:
 * a plain ground on which its overlays draw their items and its child views stand at the GeoPoints
 * of their LayoutParams, placed around the centre at the zoom level. A tap goes to the overlays,
 * the top one first; a drag moves the map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ZoomControls;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	private static final int GROUND = 0xFFEEF0E6;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private ZoomControls zoomControls;
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickEnabled = true;
	private float downX, downY;
	private boolean dragging = false;

	/** Where a child view stands: at point (or the top left when null), aligned by Gravity bits. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	/** Redraws the overlays and places the child views again. */
	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void setBuiltInZoomControls(boolean on) {
		if (on && zoomControls == null) {
			zoomControls = new ZoomControls(getContext());
			zoomControls.setOnZoomInClickListener(new ZoomClickListener(this, 1));
			zoomControls.setOnZoomOutClickListener(new ZoomClickListener(this, -1));
			addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, Gravity.RIGHT | Gravity.BOTTOM));
		} else if (!on && zoomControls != null) {
			removeView(zoomControls);
			zoomControls = null;
		}
	}

	private static final class ZoomClickListener implements View.OnClickListener {
		private final MapView mapView;
		private final int step;

		ZoomClickListener(MapView mapView, int step) {
			this.mapView = mapView;
			this.step = step;
		}

		@Override
		public void onClick(View v) {
			mapView.controller.setZoom(mapView.zoom + step);
		}
	}

	/** Pixels per degree at the zoom level: the world is 256 << zoom pixels wide. */
	private double scale() {
		return 256.0 * (1 << zoom) / 360.0;
	}

	public Point toPixels(GeoPoint p) {
		double s = scale();
		int x = getWidth() / 2 + (int) Math.round((p.getLongitudeE6() - center.getLongitudeE6()) / 1E6 * s);
		// Latitude maps to pixels linearly here, unlike Baidu's Mercator map, so areas far from
		// the equator look squeezed north to south next to the real map.
		int y = getHeight() / 2 - (int) Math.round((p.getLatitudeE6() - center.getLatitudeE6()) / 1E6 * s);
		return new Point(x, y);
	}

	public GeoPoint fromPixels(int x, int y) {
		double s = scale();
		int lat = center.getLatitudeE6() - (int) Math.round((y - getHeight() / 2) / s * 1E6);
		int lon = center.getLongitudeE6() + (int) Math.round((x - getWidth() / 2) / s * 1E6);
		return new GeoPoint(lat, lon);
	}

	/** A distance on the ground, in pixels at this zoom and latitude. */
	float metresToPixels(float metres, double latitude) {
		double degrees = metres / (111320.0 * Math.cos(Math.toRadians(latitude)));
		return (float) (degrees * scale());
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			int x = 0, y = 0, align = 0;
			if (child.getLayoutParams() instanceof LayoutParams) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				align = lp.align;
				if (lp.point != null) {
					Point at = toPixels(lp.point);
					x = at.x;
					y = at.y;
				} else if (child == zoomControls) {
					x = getWidth();
					y = getHeight();
				}
			}
			int horizontal = align & Gravity.HORIZONTAL_GRAVITY_MASK;
			int vertical = align & Gravity.VERTICAL_GRAVITY_MASK;
			if (horizontal == Gravity.CENTER_HORIZONTAL)
				x -= w / 2;
			else if (horizontal == Gravity.RIGHT)
				x -= w;
			if (vertical == Gravity.CENTER_VERTICAL)
				y -= h / 2;
			else if (vertical == Gravity.BOTTOM)
				y -= h;
			child.layout(x, y, x + w, y + h);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(GROUND);
		for (Overlay overlay : overlays)
			overlay.draw(canvas, this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only one-finger drags and taps are handled here; Baidu's MapView also zooms on a
		// two-finger pinch.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (dragging || Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
				dragging = true;
				Point c = new Point(getWidth() / 2 - (int) (event.getX() - downX), getHeight() / 2 - (int) (event.getY() - downY));
				center = fromPixels(c.x, c.y);
				downX = event.getX();
				downY = event.getY();
				refresh();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragging && clickEnabled) {
				GeoPoint p = fromPixels((int) event.getX(), (int) event.getY());
				for (int i = overlays.size() - 1; i >= 0; i--) {
					if (overlays.get(i).onTap(p, this))
						break;
				}
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
