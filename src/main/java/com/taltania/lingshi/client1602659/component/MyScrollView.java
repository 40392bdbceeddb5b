/*
 * Decides, gesture by gesture, whether the scroll view takes the touch stream. It stores where the
 * finger went down and compares each move with that point.
 */
package com.taltania.lingshi.client1602659.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The scroll view of the detail pages: it takes only drags that are more up-and-down than
 * sideways, so galleries inside it can still be swiped.
 */
public class MyScrollView extends ScrollView {
	private float downX;
	private float downY;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// ScrollView still sees the down event so it can track the gesture, but the down is
			// never intercepted, so it reaches the child under the finger.
			super.onInterceptTouchEvent(event);
			return false;
		case MotionEvent.ACTION_MOVE:
			// A move 40 px across and 10 px down stays with the child; one 10 px across and 40 px
			// down goes on to ScrollView's own check.
			if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY))
				return false;
			break;
		}
		return super.onInterceptTouchEvent(event);
	}
}
