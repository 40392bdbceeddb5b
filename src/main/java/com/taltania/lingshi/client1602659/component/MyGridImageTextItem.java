/*
 * Builds a grid cell in code as a centred vertical LinearLayout. It holds a MyGridImageView sized
 * width by width, then a title and a subtitle. Both are single-line and exactly width wide, so
 * long text is cut rather than widening the cell. The public fields let an adapter fill all three
 * views.
 */
package com.taltania.lingshi.client1602659.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.R;

/**
 * A cell of the image-text grid: a square picture width pixels wide (framed or not), a title and
 * a subtitle under it.
 */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageView imageView;
	public TextView titleView;
	public TextView subtitleView;

	public MyGridImageTextItem(Context context, int width, boolean framed) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		imageView = new MyGridImageView(context, framed);
		addView(imageView, new LayoutParams(width, width));
		titleView = new TextView(context);
		titleView.setTextColor(getResources().getColor(R.color.listtitlecolor));
		titleView.setTextSize(14);
		titleView.setSingleLine(true);
		addView(titleView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
		subtitleView = new TextView(context);
		subtitleView.setTextColor(getResources().getColor(R.color.listsummarycolor));
		subtitleView.setTextSize(12);
		subtitleView.setSingleLine(true);
		addView(subtitleView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
	}
}
