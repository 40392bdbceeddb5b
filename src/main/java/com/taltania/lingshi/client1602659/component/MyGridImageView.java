/*
 * An ImageView with two constructors: the code constructor can add a padded, coloured border, and
 * the XML constructor adds nothing.
 */
package com.taltania.lingshi.client1602659.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.DensityUtil;

/**
 * A picture cell of the list grids. Framed, it gets a thin grey border around the picture.
 */
public class MyGridImageView extends ImageView {
	public MyGridImageView(Context context, boolean framed) {
		super(context);
		if (framed) {
			// The 2 dp padding leaves the background showing around the picture, which forms the
			// border.
			int border = DensityUtil.dipToPx(context, 2.0F);
			setPadding(border, border, border, border);
			setBackgroundColor(0xFFDDDDDD);
		}
	}

	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
