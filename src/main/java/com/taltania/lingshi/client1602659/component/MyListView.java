/*
 * A ListView whose only change is onMeasure, which replaces the height limit its parent passes in.
 */
package com.taltania.lingshi.client1602659.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list inside a scroll view: as tall as all its rows, so the page scrolls rather than the list.
 */
public class MyListView extends ListView {
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with the largest size a measure spec can hold lets every row be measured; the
		// top two bits carry the mode, hence MAX_VALUE >> 2.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
