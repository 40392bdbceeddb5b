/*
 * A frame that, once setTouchable(true), takes every touch away from its children and reports it
 * as handled; while false it acts as a plain FrameLayout.
 */
package com.taltania.lingshi.client1602659.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The content area of every screen. When made touchable it takes the gesture from its children,
 * as a web page does when it is dragged past its left edge.
 */
public class MainView extends FrameLayout {
	private boolean touchable = false;

	public MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning true makes Android send the children a cancel and route the rest of the
		// gesture to this view's onTouchEvent.
		return touchable || super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return touchable || super.onTouchEvent(event);
	}
}
