/*
 * A plain View that draws pageCount dots. The setters store a value and invalidate. onDraw works
 * out radius and positions from the current size every time, so a resize needs no extra call.
 */
package com.taltania.lingshi.client1602659.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a carousel, one per page, the current page's dot lit.
 */
public class PointPageView extends View {
	private int pageCount = 0;
	private int pageIndex = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		invalidate();
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each dot is half the view's height across, and centres are two diameters apart.
		float radius = getHeight() / 4f;
		float step = radius * 4;
		// Centres the row: 200 px wide, 20 px high and 5 pages give radius 5, step 20 and centres
		// from 60 to 140. With 0 pages nothing is drawn.
		float x = (getWidth() - step * (pageCount - 1)) / 2;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == pageIndex ? 0xFFE8541E : Color.LTGRAY);
			canvas.drawCircle(x + step * i, getHeight() / 2f, radius, paint);
		}
	}
}
